/*
 * Defines the two navigation actions leaving the identity-choice screen and the Bundles they
 * carry. Callers go through the companion factories, which wrap their inputs in data classes.
 * Navigation then reads actionId and arguments from those objects. The confirmation action carries
 * only two flags. The ICC action also stores a nullable sim-swap response and a required OCR
 * response, choosing Parcelable or Serializable storage from each class's interfaces.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import java.io.Serializable

abstract class IdentityChoiceDirections {

    companion object {
        /**
         * Both flags default to false, so a bare call navigates with neither set.
         */
        fun toConfirmationFragment(
            fromMyLine: Boolean = false,
            fromMyforfait: Boolean = false
        ): NavDirections = ConfirmationFragment(fromMyLine = fromMyLine, fromMyforfait = fromMyforfait)

        fun toNavigateToIccFragment(
            request: CheckIdentitySimSwapResponse?,
            postOcrResponse: PostOcrResponse,
            fromMyLine: Boolean,
            otpToken: String
        ): NavDirections = NavigateToIccFragment(
            request = request,
            postOcrResponse = postOcrResponse,
            fromMyLine = fromMyLine,
            otpToken = otpToken
        )
    }

    data class ConfirmationFragment(
        val fromMyLine: Boolean,
        val fromMyforfait: Boolean
    ) : NavDirections {
        override val actionId: Int = ViewIds.confirmationFragment

        /**
         * The getter builds a fresh Bundle on each read from the immutable properties.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("fromMyLine", fromMyLine)
                putBoolean("fromMyforfait", fromMyforfait)
            }
    }

    data class NavigateToIccFragment(
        val request: CheckIdentitySimSwapResponse?,
        val postOcrResponse: PostOcrResponse,
        val fromMyLine: Boolean,
        val otpToken: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.navigateToIccFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // request may be null and the cast keeps it nullable, so a null request is stored
                // as a null entry under "request" rather than left out.
                when {
                    Parcelable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java) ->
                        putParcelable("request", request as android.os.Parcelable?)
                    Serializable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java) ->
                        putSerializable("request", request as Serializable?)
                    else -> throw UnsupportedOperationException("${CheckIdentitySimSwapResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The receiving screen must use these exact key strings, which match the property
                // names.
                putBoolean("fromMyLine", fromMyLine)
                putString("otpToken", otpToken)

                // postOcrResponse is non-null, hence the non-null cast. A class implementing
                // neither interface makes reading arguments throw UnsupportedOperationException.
                when {
                    Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java) ->
                        putParcelable("postOcrResponse", postOcrResponse as android.os.Parcelable)
                    Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java) ->
                        putSerializable("postOcrResponse", postOcrResponse as Serializable)
                    else -> throw UnsupportedOperationException("${PostOcrResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
