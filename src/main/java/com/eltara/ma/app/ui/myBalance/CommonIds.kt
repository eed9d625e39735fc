package com.eltara.ma.app.ui.myBalance

object CommonIds {
    /** Put between two detail values of a service row: a line break, then a bullet. */
    const val bulletBreakSymbol = "\n• "
}
