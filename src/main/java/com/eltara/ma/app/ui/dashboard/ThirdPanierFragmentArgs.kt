/*
 * Rebuilds the single fromFacture navigation argument from a Bundle after setting this class's
 * loader, and uses false when the key is absent.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class ThirdPanierFragmentArgs(
    val fromFacture: Boolean,

    ) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ThirdPanierFragmentArgs {
            bundle.classLoader = ThirdPanierFragmentArgs::class.java.classLoader
            val fromFacture: Boolean =
                if (bundle.containsKey("fromFacture")) bundle.getBoolean("fromFacture") else false
            return ThirdPanierFragmentArgs(fromFacture)
        }
    }
}
