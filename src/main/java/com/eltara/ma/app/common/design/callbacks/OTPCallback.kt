/*
 * Serializable OTP hook where only onValidOtpCheck, which gets the code and a LifecycleOwner, must
 * be implemented; the back, resend and confirm handlers default to empty bodies.
 */
package com.eltara.ma.app.common.design.callbacks

import androidx.lifecycle.LifecycleOwner
import java.io.Serializable

interface OTPCallback : Serializable {
    fun onValidOtpCheck(otpCode: String, lifecycleOwner: LifecycleOwner)
    fun onBackClick() {}
    fun onResendOtp() {}
    fun onConfirmOtp() {}
}
