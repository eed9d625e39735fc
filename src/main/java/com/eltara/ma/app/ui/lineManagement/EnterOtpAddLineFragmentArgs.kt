/*
 * Rebuilds the OTP screen's arguments from a Bundle: six boolean flags, an optional blocPeriod
 * text and a required canal text. No key has to be in the bundle. A missing flag becomes false, a
 * missing blocPeriod becomes an empty string, and a missing canal becomes the text "false". Keys
 * are read in constructor order and passed straight to the data-class constructor.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EnterOtpAddLineFragmentArgs(
  public val fromSetting: Boolean,
  public val fromChangeNumber: Boolean,
  public val fromchangeForfait: Boolean,
  public val fromCallHistory: Boolean,
  public val blocPeriod: String?,
  public val fromChangeContactLine: Boolean,
  public val fromNewContactLine: Boolean,
  public val canal: String
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EnterOtpAddLineFragmentArgs {
      bundle.setClassLoader(EnterOtpAddLineFragmentArgs::class.java.classLoader)
      var _fromSetting : Boolean? = null
      if (bundle.containsKey("fromSetting")) {
        _fromSetting = bundle.getBoolean("fromSetting")
      }
      else  {
        _fromSetting = false
      }

      var _fromChangeNumber : Boolean? = null
      if (bundle.containsKey("fromChangeNumber")) {
        _fromChangeNumber = bundle.getBoolean("fromChangeNumber")
      }
      else  {
        _fromChangeNumber = false
      }

      var _fromchangeForfait : Boolean? = null
      if (bundle.containsKey("fromchangeForfait")) {
        _fromchangeForfait = bundle.getBoolean("fromchangeForfait")
      }
      else  {
        _fromchangeForfait = false
      }

      var _fromCallHistory : Boolean? = null
      if (bundle.containsKey("fromCallHistory")) {
        _fromCallHistory = bundle.getBoolean("fromCallHistory")
      }
      else  {
        _fromCallHistory = false
      }

      // blocPeriod stays nullable, so a key stored with a null value passes through as null, while
      // a missing key gives an empty string.
      var _blocPeriod : String? = null
      if (bundle.containsKey("blocPeriod")) {
        _blocPeriod = bundle.getString("blocPeriod")
      }
      else  {
        _blocPeriod = ""
      }

      var _fromChangeContactLine : Boolean? = null
      if (bundle.containsKey("fromChangeContactLine")) {
        _fromChangeContactLine = bundle.getBoolean("fromChangeContactLine")
      }
      else  {
        _fromChangeContactLine = false
      }

      var _fromNewContactLine : Boolean? = null
      if (bundle.containsKey("fromNewContactLine")) {
        _fromNewContactLine = bundle.getBoolean("fromNewContactLine")
      }
      else  {
        _fromNewContactLine = false
      }

      var _canal : String? = null
      if (bundle.containsKey("canal")) {
        _canal = bundle.getString("canal")
        // canal is non-null, so a key that is present with a null value is rejected with
        // IllegalArgumentException instead of being given a default.
        if (_canal == null) {
          throw IllegalArgumentException("Argument \"canal\" is marked as non-null but was passed a null value.")
        }

      }
      else  {
        // The fallback is the string "false", not a boolean, so code that checks canal has to
        // compare it against that text.
        _canal = "false"
      }

      return EnterOtpAddLineFragmentArgs(_fromSetting, _fromChangeNumber, _fromchangeForfait,
          _fromCallHistory, _blocPeriod, _fromChangeContactLine, _fromNewContactLine, _canal)
    }
  }
}
