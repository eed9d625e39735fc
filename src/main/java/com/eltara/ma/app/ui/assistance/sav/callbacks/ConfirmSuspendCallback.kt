/*
 * Reports a confirmed line suspension; Serializable so a Bundle can carry it.
 */
package com.eltara.ma.app.ui.assistance.sav.callbacks

import java.io.Serializable

interface ConfirmSuspendCallback : Serializable {
    fun onConfirmSuspendLine()
}
