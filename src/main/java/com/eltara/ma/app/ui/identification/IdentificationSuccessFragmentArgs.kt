/*
 * Rebuilds the identification-success screen's single argument from a Bundle, read under the key
 * "contract_file" rather than the property name.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import androidx.navigation.NavArgs

data class IdentificationSuccessFragmentArgs(
    val contractFile: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IdentificationSuccessFragmentArgs {
            bundle.classLoader = IdentificationSuccessFragmentArgs::class.java.classLoader
            return IdentificationSuccessFragmentArgs(
                contractFile = if (bundle.containsKey("contract_file")) {
                    bundle.getString("contract_file")
                        ?: throw IllegalArgumentException("Argument \"contract_file\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
