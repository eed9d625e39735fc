/*
 * Rebuilds the scan screen's one required argument from a Bundle, failing with an exception
 * instead of returning an incomplete object.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

data class SwipSimEnterInformationFragmentArgs(
    val postOcrResponse: PostOcrResponse
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SwipSimEnterInformationFragmentArgs {
            // Set before reading so the bundle can instantiate the app's own Parcelable or
            // Serializable class when it is unmarshalled.
            bundle.classLoader = SwipSimEnterInformationFragmentArgs::class.java.classLoader
            // Checks run in order: absent key, unsupported type, then null value, each with its
            // own exception.
            if (!bundle.containsKey("postOcrResponse")) {
                throw IllegalArgumentException("Required argument \"postOcrResponse\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)
                && !Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)
            ) {
                throw UnsupportedOperationException(
                    "${PostOcrResponse::class.java.name} must implement " +
                            "Parcelable or Serializable or must be an Enum."
                )
            }
            // The untyped get works for both parcelable and serializable storage; a key that is
            // present but holds null still fails below.
            val postOcrResponse = bundle.get("postOcrResponse") as PostOcrResponse?
            if (postOcrResponse == null) {
                throw IllegalArgumentException("Argument \"postOcrResponse\" is marked as non-null but was passed a null value.")
            }
            return SwipSimEnterInformationFragmentArgs(postOcrResponse)
        }
    }
}
