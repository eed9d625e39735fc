/*
 * Rebuilds the signature screen's documentType argument from a navigation Bundle, defaulting to an
 * empty string when the key is absent.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import androidx.navigation.NavArgs

data class SignatureFragmentArgs(
    val documentType: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignatureFragmentArgs {
            bundle.classLoader = SignatureFragmentArgs::class.java.classLoader
            return SignatureFragmentArgs(
                documentType = if (bundle.containsKey("documentType")) {
                    // A key present with a null value throws IllegalArgumentException rather than
                    // falling back to the empty default.
                    bundle.getString("documentType")
                        ?: throw IllegalArgumentException("Argument \"documentType\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
