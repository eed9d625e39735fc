/*
 * Rebuilds this screen's typed arguments from the Bundle it receives. fromBundle reads each key in
 * turn and applies that key's rule: required, nullable, or defaulted. It then builds the data
 * class. Missing required keys and nulls in non-null slots raise IllegalArgumentException, and
 * unsupported argument types raise UnsupportedOperationException.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import java.io.Serializable

data class IccAndNewNumberFragmentArgs(
    val request: CheckIdentitySimSwapResponse?,
    val postOcrResponse: PostOcrResponse,
    val fromMyLine: Boolean,
    val otpToken: kotlin.String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IccAndNewNumberFragmentArgs {
            // The Bundle's class loader is set to the app's loader first, so that the stored
            // Parcelable or Serializable app objects can be rebuilt when they are read back.
            bundle.classLoader = IccAndNewNumberFragmentArgs::class.java.classLoader
            // The request key must exist, but its value may be null, since the type is nullable.
            val __request : CheckIdentitySimSwapResponse?
            if (bundle.containsKey("request")) {
                if (Parcelable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java)) {
                    __request = bundle.get("request") as CheckIdentitySimSwapResponse?
                } else {
                    throw UnsupportedOperationException(CheckIdentitySimSwapResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // An absent request key fails here even though a present key holding null is
                // accepted.
                throw IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue")
            }
            val __fromMyLine : Boolean
            // fromMyLine is optional, and false is used when the key is absent.
            if (bundle.containsKey("fromMyLine")) {
                __fromMyLine = bundle.getBoolean("fromMyLine")
            } else {
                __fromMyLine = false
            }
            val __otpToken : kotlin.String
            // otpToken is optional in a different way: an absent key yields "", but a key present
            // with a null value throws.
            if (bundle.containsKey("otpToken")) {
                __otpToken = bundle.getString("otpToken") ?: throw IllegalArgumentException("Argument \"otpToken\" is marked as non-null but was passed a null value.")
            } else {
                __otpToken = ""
            }
            val __postOcrResponse : PostOcrResponse
            // postOcrResponse is the strictest argument, since the key must be present and its
            // value must also be non-null.
            if (bundle.containsKey("postOcrResponse")) {
                if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java) ||
                        Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    __postOcrResponse = bundle.get("postOcrResponse") as PostOcrResponse? ?: throw IllegalArgumentException("Argument \"postOcrResponse\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PostOcrResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"postOcrResponse\" is missing and does not have an android:defaultValue")
            }
            // The values are read in a different order than the constructor takes them. The call
            // passes them positionally as request, postOcrResponse, fromMyLine, otpToken.
            return IccAndNewNumberFragmentArgs(__request, __postOcrResponse, __fromMyLine, __otpToken)
        }
    }
}
