/*
 * Applies the same state mechanism as the progress bar to a text view. setState saves one of four
 * StateViewValues and asks for a drawable-state refresh. onCreateDrawableState then turns the
 * saved value into a StateDrawableIds entry that state-list backgrounds or text colours can match.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.eltara.ma.app.StateDrawableIds
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues

class StateTextView(context: Context, attrSet: AttributeSet) :
    AppCompatTextView(context, attrSet) {

    private var currentState: StateViewValues? = null

    fun setState(state: StateViewValues) {
        currentState = state
        refreshDrawableState()
    }

    // One extra slot is reserved for the custom state attribute
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // The reserved slot is what mergeDrawableStates fills; asking super for only extraSpace
        // would leave no room for the appended id.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        return when (currentState) {
            StateViewValues.STATE_NOT_STARTED -> View.mergeDrawableStates(
                drawableState,
                intArrayOf(StateDrawableIds.state_not_started)
            )
            StateViewValues.STATE_IN_PROGRESS -> View.mergeDrawableStates(
                drawableState,
                intArrayOf(StateDrawableIds.state_in_progress)
            )
            StateViewValues.STATE_FAILURE -> View.mergeDrawableStates(
                drawableState,
                intArrayOf(StateDrawableIds.state_failure)
            )
            StateViewValues.STATE_SUCCESS -> View.mergeDrawableStates(
                drawableState,
                intArrayOf(StateDrawableIds.state_success)
            )
            else -> super.onCreateDrawableState(extraSpace)
        }
    }

}
