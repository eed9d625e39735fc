/*
 * Lists every action the line list screen can report: back, add and star clicks, delete requests,
 * and confirm or dismiss choices for the delete, cannot-delete and switch-line dialogs.
 */
package com.eltara.ma.app.ui.lineManagement

sealed class LineListEvent {
    object OnBackClick : LineListEvent()
    object OnAddLineClick : LineListEvent()
    object OnConfirmDelete : LineListEvent()
    data class OnStarClick(val position: Int, val lineNumber: String) : LineListEvent()
    data class OnDeleteClick(val position: Int,val lineNumber: String) : LineListEvent()
    object OnDismissDeleteDialog : LineListEvent()
    object OnDismissCannotDeleteDialog : LineListEvent()
    object OnDismissSwitchDialog : LineListEvent()
    object OnConfirmSwitchLine : LineListEvent()
}
