/*
 * Rebuilds the confirmation screen's typed arguments from a navigation Bundle. fromBundle reads
 * each key separately. postOcrResponse is the only required entry. When their key is absent, the
 * strings fall back to empty and the flags to false. A key that is present but holds null fails
 * with IllegalArgumentException.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

data class ConfirmationIdentityFragmentArgs(
    val postOcrResponse: PostOcrResponse,
    val type: String,
    val fromMyforfait: Boolean,
    val fromChangeNumberContact: Boolean,
    val fromEsim: Boolean,
    val eligibilityToken: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmationIdentityFragmentArgs {
            // Setting the class loader lets the Bundle rebuild the custom PostOcrResponse value
            // when it is read.
            bundle.classLoader = ConfirmationIdentityFragmentArgs::class.java.classLoader

            // An absent key yields "", but a key stored with a null value throws instead of being
            // treated as empty.
            val type = if (bundle.containsKey("type")) {
                bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val fromMyforfait = if (bundle.containsKey("fromMyforfait")) bundle.getBoolean("fromMyforfait") else false

            val postOcrResponseObj = if (bundle.containsKey("postOcrResponse")) {
                // The branch is picked by which interface PostOcrResponse implements, and both
                // branches read the same key and cast. A type implementing neither interface makes
                // the call throw UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java) ->
                        bundle.get("postOcrResponse") as PostOcrResponse?
                    Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java) ->
                        bundle.get("postOcrResponse") as PostOcrResponse?
                    else -> throw UnsupportedOperationException("${PostOcrResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"postOcrResponse\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike every other argument here, a missing postOcrResponse has no default, so
                // senders must always put it in the Bundle.
                throw IllegalArgumentException("Required argument \"postOcrResponse\" is missing and does not have an android:defaultValue")
            }

            return ConfirmationIdentityFragmentArgs(
                type = type,
                fromMyforfait = fromMyforfait,
                postOcrResponse = postOcrResponseObj,
                fromChangeNumberContact = if (bundle.containsKey("fromChangeNumberContact")) bundle.getBoolean("fromChangeNumberContact") else false,
                fromEsim = if (bundle.containsKey("fromEsim")) bundle.getBoolean("fromEsim") else false,
                eligibilityToken = if (bundle.containsKey("eligibility_token")) {
                    // The key is "eligibility_token" with an underscore, not the property name, so
                    // senders must use that spelling.
                    bundle.getString("eligibility_token")
                        ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                title = if (bundle.containsKey("title")) {
                    bundle.getString("title")
                        ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            )
        }
    }
}
