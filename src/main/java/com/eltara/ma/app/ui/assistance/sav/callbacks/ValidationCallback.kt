package com.eltara.ma.app.ui.assistance.sav.callbacks

import java.io.Serializable

/**
 * Declares no methods; implementers only gain the Serializable contract.
 */
interface ValidationCallback : Serializable {
}
