/*
 * Reads this screen's navigation arguments from a Bundle into a data class.
 */
package com.eltara.ma.app.ui.forgetPassword

import android.os.Bundle
import androidx.navigation.NavArgs

data class ForgetPasswordChooseFragmentArgs(val mdn: String, val hint: String?) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgetPasswordChooseFragmentArgs {
      bundle.classLoader = ForgetPasswordChooseFragmentArgs::class.java.classLoader
      val mdn: String
      // A missing "mdn" key becomes an empty string, but a key present with a null value throws; a
      // missing "hint" simply gives null.
      if (bundle.containsKey("mdn")) {
        mdn = bundle.getString("mdn")
          ?: throw IllegalArgumentException("Argument \"mdn\" is marked as non-null but was passed a null value.")
      } else {
        mdn = ""
      }
      val hint = if (bundle.containsKey("hint")) {
        bundle.getString("hint")
      } else null
      return ForgetPasswordChooseFragmentArgs(mdn, hint)
    }
  }
}
