/*
 * Adds one of two custom drawable states, state_expanded or state_collapsed, so a state-list
 * drawable can change image. setState stores the value and calls refreshDrawableState(), and
 * Android then calls onCreateDrawableState again to rebuild the array. Before the first setState,
 * no custom state is added.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.eltara.ma.app.StateDrawableIds
import com.eltara.ma.app.common.design.customViews.enums.StateDropDownImageViewValues

class DropDownImageView : AppCompatImageView {
    private var state: StateDropDownImageViewValues? = null

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet)

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val customDrawableState: IntArray
        // Asks for one extra slot because mergeDrawableStates writes the custom state into the
        // array's free trailing space.
        var drawableState = super.onCreateDrawableState(extraSpace + 1)
        when (state) {
            StateDropDownImageViewValues.STATE_EXPANDED -> {
                customDrawableState = View.mergeDrawableStates(drawableState, intArrayOf((StateDrawableIds.state_expanded)))
                drawableState = customDrawableState
            }
            StateDropDownImageViewValues.STATE_COLLAPSED -> {
                customDrawableState = View.mergeDrawableStates(drawableState, intArrayOf((StateDrawableIds.state_collapsed)))
                drawableState = customDrawableState
            }
            else -> {
                // With no state set, a fresh array is built using only the caller's extraSpace,
                // and the one built above with the extra slot is thrown away.
                return super.onCreateDrawableState(extraSpace)
            }
        }
        return drawableState
    }


    fun setState(state: StateDropDownImageViewValues) {
        this.state = state
        refreshDrawableState()
    }
}
