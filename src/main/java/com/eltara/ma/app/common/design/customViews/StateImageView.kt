/*
 * Gives an AppCompatImageView the same four custom drawable states as StateFrameLayout, so a
 * state-list drawable can switch images when setState is called. The value is held in state and
 * turned into a drawable-state flag each time onCreateDrawableState runs.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.eltara.ma.app.StateDrawableIds
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues

class StateImageView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet
): AppCompatImageView(context, attrSet){

        private var state: StateViewValues? = null

        override fun onCreateDrawableState(extraSpace: Int): IntArray {
            // Asks for extraSpace + 1 so mergeDrawableStates has room for the single added flag.
            val drawableState = super.onCreateDrawableState(extraSpace + 1)
            when (state) {
                StateViewValues.STATE_NOT_STARTED -> View.mergeDrawableStates(drawableState, intArrayOf(StateDrawableIds.state_not_started))
                StateViewValues.STATE_IN_PROGRESS -> View.mergeDrawableStates(drawableState, intArrayOf(StateDrawableIds.state_in_progress))
                StateViewValues.STATE_FAILURE -> View.mergeDrawableStates(drawableState, intArrayOf(StateDrawableIds.state_failure))
                StateViewValues.STATE_SUCCESS -> View.mergeDrawableStates(drawableState, intArrayOf(StateDrawableIds.state_success))
                else -> return super.onCreateDrawableState(extraSpace)
            }

            return drawableState
        }


        fun setState(state: StateViewValues) {
            this@StateImageView.state = state
            // Forces onCreateDrawableState to run again, so the new state flag reaches the
            // drawable right away.
            refreshDrawableState()}

}
