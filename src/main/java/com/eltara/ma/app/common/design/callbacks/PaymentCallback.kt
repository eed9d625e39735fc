/*
 * Serializable callback whose three abstract hooks cover a back press, a success and a failure.
 */
package com.eltara.ma.app.common.design.callbacks

import java.io.Serializable

interface PaymentCallback : Serializable {
    fun onBackPress()
    fun onSuccess()
    fun onFailure()
}
