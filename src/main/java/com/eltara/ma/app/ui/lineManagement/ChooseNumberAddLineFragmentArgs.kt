/*
 * Rebuilds the three navigation flags for the number-choice screen from a Bundle, reading each key
 * by the same name as its constructor parameter. Any flag missing from the bundle is read as false
 * instead of failing, so a caller may leave out any of them.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChooseNumberAddLineFragmentArgs(
  public val fromSetting: Boolean,
  public val fromchangeForfait: Boolean,
  public val fromCallHistory: Boolean
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ChooseNumberAddLineFragmentArgs {
      bundle.setClassLoader(ChooseNumberAddLineFragmentArgs::class.java.classLoader)
      // A key that is present but holds a non-boolean value still gives false, because getBoolean
      // falls back to its default.
      var _fromSetting : Boolean? = null
      if (bundle.containsKey("fromSetting")) {
        _fromSetting = bundle.getBoolean("fromSetting")
      }
      else  {
        _fromSetting = false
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

      return ChooseNumberAddLineFragmentArgs(_fromSetting, _fromchangeForfait, _fromCallHistory)
    }
  }
}
