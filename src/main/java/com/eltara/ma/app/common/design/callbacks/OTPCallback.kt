package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.t_2
import java.io.Serializable

/**
 * Serializable. Only onValidOtpCheck receives the entered code and a lifecycle owner.
 */
interface OTPCallback : Serializable {
    fun onValidOtpCheck(otpCode: String, lifecycleOwner: t_2)
    fun onBackClick()
    fun onResendOtp()
    fun onConfirmOtp()
}
