/*
 * Supplies the navigation action from the Esim QR code display screen to the eligibility bottom
 * sheet, passing an error and a title as plain strings under a fixed action id.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

class EsimQrCodeDisplayFragmentDirections private constructor() {

    class ActionEsimQrCodeDisplayToEligibilityBottomSheet(
    val error: String,
    val title: String,
)
    : NavDirections {
        override val actionId: Int = ViewIds.action_ESIMQRCodeDisplayFragment_to_ESIMEligibilityBottomSheetFragment

        /**
         * Each read builds a new Bundle; both values are Strings, so no Parcelable or Serializable
         * check is needed, unlike the payment web view action.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("error", this@ActionEsimQrCodeDisplayToEligibilityBottomSheet.error)
                    putString("title", this@ActionEsimQrCodeDisplayToEligibilityBottomSheet.title)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEsimQrCodeDisplayToEligibilityBottomSheet) {
                return false
            }
            return error == other.error && title == other.title
        }

        /**
         * Combines error and then title with a factor of 31, matching the two fields that equals
         * compares.
         */
        override fun hashCode(): Int {
            var result = error.hashCode()
            result = result * 31 + title.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionESIMQRCodeDisplayFragmentToESIMEligibilityBottomSheetFragment(error=$error, title=$title)"
        }

    }

    companion object {
        fun actionToEligibilityBottomSheet(
            error: String,
            title: String,
        ): NavDirections = ActionEsimQrCodeDisplayToEligibilityBottomSheet(error, title)
    }
}
