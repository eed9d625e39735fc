/*
 * Pairs a list position with the line number it targets.
 */
package com.eltara.ma.app.ui.lineManagement

data class LineAction(
    val position: Int,
    val lineNumber: String
)
