/*
 * An immutable snapshot of the line-management screen: the loaded lines, the main-line index,
 * loading and error state, which dialog is shown, and the pending line action.
 */
package com.eltara.ma.app.ui.lineManagement

import com.eltara.ma.app.data.models.userProfile.Line

data class GererLineUiState(
    val lines: List<Line> = emptyList(),
    val mainLinePosition: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null,
    val showDeleteDialog: Boolean = false,
    val showCannotDeleteDialog: Boolean = false,
    val showSwitchDialog: Boolean = false,
    val selectedLineForAction: LineAction? = null
)
