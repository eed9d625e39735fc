/*
 * Serializable callback with two required selection handlers; both highlight handlers default to
 * empty bodies, so implementers may leave them out.
 */
package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

interface HomeChooseCanalCallback : Serializable {
    fun onContactOtpHighlighted() {}
    fun onCINHighlighted() {}
    fun onCinSelected()
    fun onContactOtpSelected(lifecycleOwner: LifecycleOwner)
}
