/*
 * Adapts a row tap into a no-argument callback that notifies the caller, updates the view model
 * and closes the popup.
 */
package com.eltara.ma.app.common.design.composeUtilities

import androidx.compose.runtime.MutableState
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.data.models.userProfile.Line

class LineClickAction(
    private val onLineClick: (Int, Line) -> Unit,
    private val index: Int,
    private val line: Line,
    private val viewModel: SharedViewModel,
    private val isDialogVisible: MutableState<Boolean>
) : () -> Unit {
    fun selectLine() {
        // Order: caller's callback, then removeLine on the view model, then popup dismissal.
        onLineClick(index, line)
        viewModel.removeLine(line)
        isDialogVisible.value = false
    }

    override fun invoke() {
        selectLine()
    }
}
