/*
 * Builds the navigation action from the identity-choice screen to the identity-verify screen.
 * navigateToIdentityVerify wraps its parameters in a private NavDirections data class. Each time
 * its arguments getter is read, it writes them into a fresh Bundle under the same keys that
 * VerifyIdentityFragmentArgs.fromBundle reads back. The OCR request is stored as Parcelable or as
 * Serializable, depending on which interface OcrRequest implements, and this is checked at
 * runtime.
 */
package com.eltara.ma.app.ui.identification.identity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.simSwap.OcrRequest
import java.io.Serializable

abstract class IdentityChoiceFragmentDirections private constructor() {
    private data class NavigateToIdentityVerifyFragment(
        val orcRequest: OcrRequest,
        val fromMyforfait: Boolean = false,
        val fromSwipe: Boolean = false,
        val fromChangeNumberContact: Boolean = false,
        val fromEsim: Boolean = false,
        val eligibilityToken: String = "",
        val title : String = "" ,

        ) : NavDirections {
        override val actionId: Int = ViewIds.navigateToIdentityVerifyFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromMyforfait", this.fromMyforfait)
                result.putBoolean("fromSwipe", this.fromSwipe)
                // Parcelable is tried first, so an OcrRequest implementing both is stored as
                // Parcelable. If it implements neither, every read of arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(OcrRequest::class.java)) {
                    result.putParcelable("orcRequest", this.orcRequest as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(OcrRequest::class.java)) {
                        throw UnsupportedOperationException(OcrRequest::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    result.putSerializable("orcRequest", this.orcRequest as Serializable)
                }
                result.putBoolean("fromChangeNumberContact", this.fromChangeNumberContact)
                result.putBoolean("fromEsim", this.fromEsim)
                // These keys must match the ones VerifyIdentityFragmentArgs reads, including the
                // snake-case "eligibility_token" and the "orcRequest" spelling.
                result.putString("eligibility_token", this.eligibilityToken)
                result.putString("title", this.title)
                return result
            }
    }

    companion object {
        fun navigateToIdentityVerify(
            orcRequest: OcrRequest,
            fromMyforfait: Boolean = false,
            fromSwipe: Boolean = false,
            fromChangeNumberContact: Boolean = false,
            fromEsim: Boolean = false,
            eligibilityToken: String = "",
            title: String = "",

        ): NavDirections =
            NavigateToIdentityVerifyFragment(
                orcRequest, fromMyforfait, fromSwipe, fromChangeNumberContact, fromEsim, eligibilityToken, title
            )
    }
}
