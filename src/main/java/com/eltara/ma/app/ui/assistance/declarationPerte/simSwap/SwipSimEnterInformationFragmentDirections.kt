/*
 * Builds the navigation action from the scan-confirmation screen to the ICC screen, packing the
 * check response, the scan result and two extra values into a Bundle under fixed keys that the
 * destination has to read back by the same names.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapResponse
import java.io.Serializable

object SwipSimEnterInformationFragmentDirections {
    /**
     * fromMyLine defaults to false and otpToken to an empty string, so the fragment's two-argument
     * call sends exactly those values.
     */
    fun actionNavigateToIccFragment(request: CheckIdentitySimSwapResponse?,postOcrResponse: PostOcrResponse,fromMyLine : Boolean = false,otpToken : String = "" ): NavDirections =
        NavigateToIccFragment(request,postOcrResponse,fromMyLine,otpToken)

    data class NavigateToIccFragment(val request: CheckIdentitySimSwapResponse?,val postOcrResponse: PostOcrResponse,val fromMyLine : Boolean,val otpToken:String) : NavDirections {
        override val actionId = ViewIds.navigateToIccFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A new Bundle is built on every read of arguments, so it reflects the current
                // property values.
                val result = Bundle()
                // Storage is chosen by which interface the class implements, checked at runtime; a
                // class with neither throws when the bundle is built, not when the action is
                // created.
                if (Parcelable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java)) {
                    // The nullable cast lets a null request be stored, while postOcrResponse below
                    // uses a non-null cast since its property cannot be null.
                    result.putParcelable("request", request as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CheckIdentitySimSwapResponse::class.java)) {
                    result.putSerializable("request", request as Serializable?)
                } else {
                    throw UnsupportedOperationException(CheckIdentitySimSwapResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("fromMyLine", fromMyLine)
                result.putString("otpToken", otpToken)
                if (Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    result.putParcelable("postOcrResponse", postOcrResponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    result.putSerializable("postOcrResponse", postOcrResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(PostOcrResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
