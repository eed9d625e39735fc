package com.eltara.ma.app.ui.assistance.sav.callbacks

import java.io.Serializable

/**
 * Told when the SAV conditions sheet is confirmed; Serializable so it travels in the sheet's arguments.
 */
interface ValidationCallback : Serializable {
    fun onValidate()
}
