/*
 * Holds the two boolean flags a destination receives through navigation and rebuilds them from a
 * Bundle, treating each missing key as false.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmationSwipeSimFragmentArgs(
    val fromMyLine: Boolean,
    val fromMyforfait: Boolean
) : NavArgs {
    companion object {
        /**
         * Reads each key on its own, so a bundle holding only fromMyLine=true yields (true, false)
         * and an empty bundle yields (false, false); keys are case-sensitive.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationSwipeSimFragmentArgs {
            bundle.classLoader = ConfirmationSwipeSimFragmentArgs::class.java.classLoader

            val __fromMyLine : Boolean
            if (bundle.containsKey("fromMyLine")) {
              __fromMyLine = bundle.getBoolean("fromMyLine")
            } else {
              __fromMyLine = false
            }
            val __fromMyforfait : Boolean
            if (bundle.containsKey("fromMyforfait")) {
              __fromMyforfait = bundle.getBoolean("fromMyforfait")
            } else {
              __fromMyforfait = false
            }
            return ConfirmationSwipeSimFragmentArgs(__fromMyLine, __fromMyforfait)
        }
    }
}
