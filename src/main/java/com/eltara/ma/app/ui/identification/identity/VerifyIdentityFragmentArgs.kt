/*
 * Rebuilds the identity-verify screen's navigation arguments from the Bundle written by
 * IdentityChoiceFragmentDirections. fromBundle first reads two Boolean flags with a false
 * fallback, then requires the OCR request. A missing key, an OcrRequest type that is neither
 * Parcelable nor Serializable, or a stored null each throws. Only after that are the remaining
 * flags and the two strings read; the strings default to empty when absent and throw when present
 * but null.
 */
package com.eltara.ma.app.ui.identification.identity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.simSwap.OcrRequest
import java.io.Serializable

data class VerifyIdentityFragmentArgs(
    val orcRequest: OcrRequest,
    val fromMyforfait: Boolean = false,
    val fromSwipe: Boolean = false,
    val fromChangeNumberContact: Boolean = false,
    val fromEsim: Boolean = false,
    val eligibilityToken : String = "" ,
    val title : String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyIdentityFragmentArgs {
            bundle.setClassLoader(VerifyIdentityFragmentArgs::class.java.classLoader)
            val fromMyforfait: Boolean
            val fromSwipe: Boolean
            val fromChangeNumberContact : Boolean
            val fromEsim : Boolean
            val eligibilityToken: String
            val title: String

            if (bundle.containsKey("fromMyforfait")) {
                fromMyforfait = bundle.getBoolean("fromMyforfait")
            } else {
                fromMyforfait = false
            }

            if (bundle.containsKey("fromSwipe")) {
                fromSwipe = bundle.getBoolean("fromSwipe")
            } else {
                fromSwipe = false
            }

            val orcRequest: OcrRequest
            // orcRequest has no default, so unlike every other argument its absence is an error
            // rather than a fallback.
            if (!bundle.containsKey("orcRequest")) {
                throw IllegalArgumentException("Required argument \"orcRequest\" is missing and does not have an android:defaultValue")
            } else {
                // This check depends only on the class, not on the Bundle's contents, so if
                // OcrRequest implements neither interface it throws on every call.
                if (!Parcelable::class.java.isAssignableFrom(OcrRequest::class.java) && !Serializable::class.java.isAssignableFrom(
                        OcrRequest::class.java
                    )
                ) {
                    throw UnsupportedOperationException(OcrRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get handles both storage forms. The cast to OcrRequest? lets a
                // stored null through so that the elvis can reject it with a clear message, while
                // an object of another type fails the cast.
                orcRequest = bundle.get("orcRequest") as OcrRequest?
                    ?: throw IllegalArgumentException("Argument \"orcRequest\" is marked as non-null but was passed a null value.")

                if (bundle.containsKey("fromChangeNumberContact")) {
                    fromChangeNumberContact = bundle.getBoolean("fromChangeNumberContact")
                } else {
                    fromChangeNumberContact = false
                }

                if (bundle.containsKey("fromEsim")) {
                    fromEsim = bundle.getBoolean("fromEsim")
                } else {
                    fromEsim = false
                }

                if (bundle.containsKey("eligibility_token")) {
                    eligibilityToken = bundle.getString("eligibility_token")
                        ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
                } else {
                    eligibilityToken = ""
                }
                if (bundle.containsKey("title")) {
                    title = bundle.getString("title")?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    title = ""
                }

                return VerifyIdentityFragmentArgs(orcRequest, fromMyforfait, fromSwipe,fromChangeNumberContact, fromEsim, eligibilityToken , title)
            }
        }
    }
}
