package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.t_2
import java.io.Serializable

/**
 * Serializable, so every implementation and the state it captures must serialize as well.
 */
interface CINCallback : Serializable {
    fun onCinValidationCallback(cinNumber: String, lifecycleOwner: t_2)
}
