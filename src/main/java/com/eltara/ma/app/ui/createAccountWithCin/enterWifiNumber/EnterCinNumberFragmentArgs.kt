/*
 * Rebuilds this fragment's navigation argument from a Bundle by reading the single
 * is_forget_password flag into a new args object.
 */
package com.eltara.ma.app.ui.createAccountWithCin.enterWifiNumber

import android.os.Bundle

import androidx.navigation.NavArgs

data class EnterCinNumberFragmentArgs(

        val isForgetPassword: Boolean

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterCinNumberFragmentArgs {
            bundle.setClassLoader(EnterCinNumberFragmentArgs::class.java.getClassLoader())
            val __isForgetPassword : Boolean
            // A bundle without the key yields false instead of failing, so callers may leave the
            // argument out.
            if (bundle.containsKey("is_forget_password")) {
                __isForgetPassword = bundle.getBoolean("is_forget_password")
            } else {
                __isForgetPassword = false
            }
            return EnterCinNumberFragmentArgs(__isForgetPassword,
                    )
        }
    }
}
