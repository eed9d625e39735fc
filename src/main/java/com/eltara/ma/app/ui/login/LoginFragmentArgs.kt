/*
 * Rebuilds the login screen's navigation argument from a Bundle, reading the boolean under key
 * fromSetting and falling back to false when the key is absent, so an empty Bundle yields
 * fromSetting false.
 */
package com.eltara.ma.app.ui.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginFragmentArgs(
    val fromSetting: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginFragmentArgs {
            bundle.setClassLoader(LoginFragmentArgs::class.java.classLoader)
            val __fromSetting : Boolean
            if (bundle.containsKey("fromSetting")) {
                __fromSetting = bundle.getBoolean("fromSetting")
            } else {
                __fromSetting = false
            }
            return LoginFragmentArgs(__fromSetting)
        }
    }
}
