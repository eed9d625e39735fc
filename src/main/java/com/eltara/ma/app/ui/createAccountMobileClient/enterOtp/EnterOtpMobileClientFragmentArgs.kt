/*
 * Builds the screen's navigation arguments from a Bundle: blocPeriod and is_home_forget_password
 * are read when their keys exist and otherwise default to "" and false.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterOtp

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterOtpMobileClientFragmentArgs(
  val blocPeriod: String? = "",

  val isHomeForgetPassword: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnterOtpMobileClientFragmentArgs {
      bundle.setClassLoader(EnterOtpMobileClientFragmentArgs::class.java.classLoader)
      val __blocPeriod : String?
      if (bundle.containsKey("blocPeriod")) {
        __blocPeriod = bundle.getString("blocPeriod")
      } else {
        __blocPeriod = ""
      }
      val __isHomeForgetPassword : Boolean
      if (bundle.containsKey("is_home_forget_password")) {
        __isHomeForgetPassword = bundle.getBoolean("is_home_forget_password")
      } else {
        __isHomeForgetPassword = false
      }
      return EnterOtpMobileClientFragmentArgs(__blocPeriod,
          __isHomeForgetPassword)
    }
  }
}
