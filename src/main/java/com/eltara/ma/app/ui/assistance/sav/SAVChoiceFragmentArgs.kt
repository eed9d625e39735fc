package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments for SAVChoiceFragment
 * @property state The state identifier for the SAV choice flow
 * @property token Token passed to the SAV choice screen
 */
data class SAVChoiceFragmentArgs(
    val state: String,
    val token: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVChoiceFragmentArgs {
            // The class loader is set before reading, in the same way as the other argument
            // classes in this package.
            bundle.classLoader = SAVChoiceFragmentArgs::class.java.classLoader
            
            // An absent key gives ""; a key that is present but null throws
            // IllegalArgumentException.
            val state = if (bundle.containsKey("state")) {
                bundle.getString("state") ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            
            // This is the "token" key that ActionVerifyPasswordFragmentToSAVChoiceFragment writes,
            // so navigation through that action always supplies it.
            val token = if (bundle.containsKey("token")) {
                bundle.getString("token") ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            
            return SAVChoiceFragmentArgs(state, token)
        }
    }
}
