/*
 * Reads the esim screen's one optional deeplink argument from a Bundle and uses an empty string
 * when the key is absent.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import androidx.navigation.NavArgs

data class EsimFragmentArgs(
  public val deeplink: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EsimFragmentArgs {
      bundle.setClassLoader(EsimFragmentArgs::class.java.classLoader)
      val __deeplink : String?
      if (bundle.containsKey("deeplink")) {
        __deeplink = bundle.getString("deeplink")
        // A key that is present but holds null is rejected, not replaced by the default.
        if (__deeplink == null) {
          throw IllegalArgumentException("Argument \"deeplink\" is marked as non-null but was passed a null value.")
        }
      } else {
        __deeplink = ""
      }
      return EsimFragmentArgs(__deeplink)
    }
  }
}
