/*
 * Holds the single optional WhatsNewResponse argument of the what's-new sheet and rebuilds it from
 * a navigation Bundle.
 */
package com.eltara.ma.app.ui.home.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse
import java.io.Serializable

data class WhatsNewBottomSheetFragmentArgs(
    val whatsNew: WhatsNewResponse?,
) : NavArgs {

    companion object {

        @Suppress("DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): WhatsNewBottomSheetFragmentArgs {
            bundle.classLoader = WhatsNewBottomSheetFragmentArgs::class.java.classLoader
            val __whatsNew: WhatsNewResponse?
            if (bundle.containsKey("whats_new")) {
                // This check runs on the declared type: if WhatsNewResponse is neither Parcelable
                // nor Serializable, a present key throws UnsupportedOperationException instead of
                // being read.
                if (Parcelable::class.java.isAssignableFrom(WhatsNewResponse::class.java) || Serializable::class.java.isAssignableFrom(WhatsNewResponse::class.java)) {
                    __whatsNew = bundle.get("whats_new") as WhatsNewResponse?
                } else {
                    throw UnsupportedOperationException("${WhatsNewResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing "whats_new" key is allowed and yields a null argument, which the
                // fragment then handles as having no labels.
                __whatsNew = null
            }
            return WhatsNewBottomSheetFragmentArgs(__whatsNew)
        }
    }
}
