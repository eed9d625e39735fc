/*
 * Holds the three boolean navigation flags for EnterCinAddLineFragment and rebuilds them from a
 * Bundle. fromBundle reads each key on its own, so any missing key becomes false instead of
 * failing.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EnterCinAddLineFragmentArgs(
  public val fromAddLine: Boolean,
  public val fromSetting: Boolean,
  public val fromchangeForfait: Boolean
) : NavArgs {
  /**
   * Gives the data-class style text, e.g. "EnterCinAddLineFragmentArgs(fromAddLine=true,
   * fromSetting=false, fromchangeForfait=false)".
   */
  override fun toString(): String = buildString {
    append("EnterCinAddLineFragmentArgs")
    append("(")
    append("fromAddLine=")
    append(this@EnterCinAddLineFragmentArgs.fromAddLine)
    append(", ")
    append("fromSetting=")
    append(this@EnterCinAddLineFragmentArgs.fromSetting)
    append(", ")
    append("fromchangeForfait=")
    append(this@EnterCinAddLineFragmentArgs.fromchangeForfait)
    append(")")
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EnterCinAddLineFragmentArgs {
      bundle.setClassLoader(EnterCinAddLineFragmentArgs::class.java.classLoader)
      val __fromAddLine : Boolean
      // A flag is read only when its exact key is present, so a Bundle with none of the keys gives
      // (false, false, false).
      if (bundle.containsKey("fromAddLine")) {
        __fromAddLine = bundle.getBoolean("fromAddLine")
      } else {
        __fromAddLine = false
      }
      val __fromSetting : Boolean
      if (bundle.containsKey("fromSetting")) {
        __fromSetting = bundle.getBoolean("fromSetting")
      } else {
        __fromSetting = false
      }
      val __fromChangeForfait : Boolean
      if (bundle.containsKey("fromchangeForfait")) {
        __fromChangeForfait = bundle.getBoolean("fromchangeForfait")
      } else {
        __fromChangeForfait = false
      }
      return EnterCinAddLineFragmentArgs(__fromAddLine, __fromSetting, __fromChangeForfait)
    }
  }
}
