/*
 * Builds navigation actions for the identity assistance flow. Each nested class implements
 * NavDirections, pairing a fixed action id with a Bundle of arguments that the destination reads
 * back by key. The companion functions return these actions typed as plain NavDirections, ready to
 * pass to a NavController. The nested classes do not extend the sealed class itself.
 */
package com.eltara.ma.app.ui.identification.identity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

sealed class AssistanceUiState {
    // Navigation actions

    data class NavigateToNavigateToSwipeInfo(
        val postOcrResponse: PostOcrResponse,
    ) : NavDirections {
        override val actionId: Int = ViewIds.navigateToNavigateToSwipeInfo
        /**
         * This is a getter, so every read builds a fresh Bundle from the current fields. An
         * exception for an unsupported type therefore surfaces only when navigation reads the
         * arguments, not when the object is constructed.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The check runs on the declared class rather than the instance, so the same
                // branch is taken on every call. If PostOcrResponse implemented both interfaces,
                // Parcelable would win.
                if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    putParcelable(
                        "postOcrResponse",
                        postOcrResponse as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    putSerializable(
                        "postOcrResponse",
                        postOcrResponse as Serializable
                    )
                } else {
                    throw UnsupportedOperationException("${PostOcrResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }

    data class NavigateToConfirmIdentity(
        val postOcrResponse: PostOcrResponse,
        val type: String = "",
        val fromMyforfait: Boolean = false,
        val fromChangeNumberContact: Boolean = false,
        val fromEsim: Boolean = false,
        val eligibilityToken:String = "",
        val title: String = ""
    ) : NavDirections {
        override val actionId: Int = ViewIds.navigateToConfirmIdentity
        override val arguments: Bundle
            get() = Bundle().apply {
                // These keys must match the argument names the destination reads. eligibilityToken
                // is stored under the snake_case key eligibility_token, unlike the camelCase keys
                // used here.
                putString("type", type)
                putBoolean("fromMyforfait", fromMyforfait)
                if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    putParcelable(
                        "postOcrResponse",
                        postOcrResponse as Parcelable
                    )
                } else if (Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    putSerializable(
                        "postOcrResponse",
                        postOcrResponse as Serializable
                    )
                } else {
                    throw UnsupportedOperationException("${PostOcrResponse::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // Each flag and string is always written, even at its default of false or the
                // empty string, so the destination always receives an explicit value.
                putBoolean("fromChangeNumberContact", fromChangeNumberContact)
                putBoolean("fromEsim", fromEsim)
                putString("eligibility_token",eligibilityToken)
                putString("title",title);

            }

    }

    companion object {
        fun navigateToSwipeInfo(postOcrResponse:PostOcrResponse):NavDirections=NavigateToNavigateToSwipeInfo(postOcrResponse)

        /**
         * Takes the same parameters as the NavigateToConfirmIdentity constructor, in the same
         * order and with the same defaults, and passes them through positionally.
         */
        fun navigateToConfirmIdentity(
            postOcrResponse:PostOcrResponse,
            type: String = "",
            fromMyforfait: Boolean = false,
            fromChangeNumberContact: Boolean = false,
            fromEsim: Boolean = false,
            eligibilityToken:String = "",
            title: String = ""
        ):NavDirections = NavigateToConfirmIdentity(postOcrResponse,type,fromMyforfait,fromChangeNumberContact,fromEsim,eligibilityToken,title)
    }
}
