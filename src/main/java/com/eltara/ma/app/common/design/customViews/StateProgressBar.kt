/*
 * Lets a progress bar expose one of four custom drawable states to a state-list drawable. setState
 * stores the value and calls refreshDrawableState, which makes the framework call
 * onCreateDrawableState. That override appends the matching StateDrawableIds entry, or returns the
 * plain states while currentState is still null.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import com.eltara.ma.app.StateDrawableIds
import com.eltara.ma.app.common.design.customViews.enums.StateViewValues

class StateProgressBar(context: Context, attrSet: AttributeSet) : ProgressBar(context, attrSet) {

    private var currentState: StateViewValues? = null

    fun setState(state: StateViewValues) {
        currentState = state
        refreshDrawableState()
    }

    // One extra slot is reserved for the custom state attribute
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // mergeDrawableStates copies the id into the free slot at the end of this array, so
        // without the +1 it would not fit.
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
