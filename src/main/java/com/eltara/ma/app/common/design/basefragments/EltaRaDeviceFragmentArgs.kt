/*
 * Turns a navigation Bundle into typed arguments for a device screen. fromBundle reads three keys
 * one at a time. An absent key takes its default, but a String key that is present and holds null
 * throws IllegalArgumentException.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.DrawableIds

data class EltaRaDeviceFragmentArgs(
        public val headerTitle: String,
        @androidx.annotation.DrawableRes
        public val backIcon: Int,
        public val type: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EltaRaDeviceFragmentArgs {
            // The class loader is set before any read so that parceled values in the Bundle can be
            // rebuilt with this app's classes.
            bundle.setClassLoader(EltaRaDeviceFragmentArgs::class.java.classLoader)
            val __headerTitle : String
            if (bundle.containsKey("headerTitle")) {
                __headerTitle = bundle.getString("headerTitle") ?: throw
                        IllegalArgumentException("Argument \"headerTitle\" is marked as non-null " +
                                "but was passed a null value.")
            } else {
                __headerTitle = ""
            }
            val __backIcon : Int
            // The key is back_icon, not the property name backIcon, so a Bundle written under
            // backIcon falls back to the dark left arrow.
            if (bundle.containsKey("back_icon")) {
                __backIcon = bundle.getInt("back_icon")
            } else {
                __backIcon = DrawableIds.ic_left_arrow_dark
            }
            val __type : String
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type") ?: throw
                        IllegalArgumentException("Argument \"type\" is marked as non-null but was " +
                                "passed a null value.")
            } else {
                __type = ""
            }
            return EltaRaDeviceFragmentArgs(__headerTitle, __backIcon, __type)
        }
    }
}
