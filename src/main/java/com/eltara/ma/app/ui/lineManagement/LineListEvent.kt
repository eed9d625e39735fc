package com.eltara.ma.app.ui.lineManagement

/**
 * Only OnStarClick and OnDeleteClick carry data, a list position and a line number. The other
 * events are plain singletons.
 */
sealed class LineListEvent {
    object SimpleEventA : LineListEvent()
    object SimpleEventB : LineListEvent()
    object SimpleEventC : LineListEvent()
    data class OnStarClick(val position: Int, val lineNumber: String) : LineListEvent()
    data class OnDeleteClick(val position: Int,val lineNumber: String) : LineListEvent()
    object SimpleEventD : LineListEvent()
    object SimpleEventG : LineListEvent()
    object SimpleEventE : LineListEvent()
    object SimpleEventF : LineListEvent()
}
