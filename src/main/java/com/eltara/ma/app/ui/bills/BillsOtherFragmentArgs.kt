/*
 * Reads the navigation argument other_number from a Bundle into BillsOtherFragmentArgs. A missing
 * key yields an empty string. A key that is present with a null value throws
 * IllegalArgumentException.
 */
package com.eltara.ma.app.ui.bills

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BillsOtherFragmentArgs(
    val otherNumber: String
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BillsOtherFragmentArgs {
            // The bundle's class loader is set before any value is read from it.
            bundle.classLoader = BillsOtherFragmentArgs::class.java.classLoader
            val result = when {
                bundle.containsKey("other_number") -> bundle.getString("other_number")

                    ?: throw IllegalArgumentException("Argument \"other_number\" is marked as non-null but was passed a null value.")

                else -> ""
            }

            return BillsOtherFragmentArgs(result)
        }
    }
}
