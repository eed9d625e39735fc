/*
 * Rebuilds the new-password screen's navigation argument from a Bundle, reading the boolean stored
 * under "is_home_forget_password".
 */
package com.eltara.ma.app.ui.forgetPassword.newPassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordNewPasswordFragmentArgs(
    val isHomeForgetPassword: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgetPasswordNewPasswordFragmentArgs {
            bundle.classLoader = ForgetPasswordNewPasswordFragmentArgs::class.java.classLoader
            val __isHomeForgetPassword : Boolean
            // If the key is absent, including for an empty bundle, isHomeForgetPassword falls back
            // to false.
            if (bundle.containsKey("is_home_forget_password")) {
                __isHomeForgetPassword = bundle.getBoolean("is_home_forget_password")
            } else {
                __isHomeForgetPassword = false
            }
            return ForgetPasswordNewPasswordFragmentArgs(__isHomeForgetPassword)
        }
    }
}
