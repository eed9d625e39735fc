/*
 * Serializable hook that receives a cinNumber string together with a LifecycleOwner, so the
 * implementer can scope any follow-up work to it.
 */
package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

interface CINCallback : Serializable {
    fun onCinValidationCallback(cinNumber: String, lifecycleOwner: LifecycleOwner)
}
