/*
 * Rebuilds the trusted device screen's argument from a Bundle. A missing token key gives an empty
 * string, while a key whose value is null throws IllegalArgumentException, so token is never null.
 */
package com.eltara.ma.app.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class TrustedDeviceFragmentArgs(
    val token: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrustedDeviceFragmentArgs {
            bundle.setClassLoader(TrustedDeviceFragmentArgs::class.java.classLoader)
            val __token : String?
            if (bundle.containsKey("token")) {
                __token = bundle.getString("token")
                if (__token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                __token = ""
            }
            return TrustedDeviceFragmentArgs(__token)
        }
    }
}
