/*
 * Lets a FrameLayout carry one of four custom drawable states from StateViewValues, so state-list
 * backgrounds can react to it. setState stores the value and refreshes the drawable state, which
 * makes Android call onCreateDrawableState again.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.eltara.ma.app.StateDrawableIds
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues

class StateFrameLayout @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet
): FrameLayout(context, attrSet){
    private var state: StateViewValues? = null


    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the custom state merged below; a null state falls back to
        // the array without that slot.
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
        this@StateFrameLayout.state = state
        refreshDrawableState()}}
