/*
 * Builds the navigation requests that leave this screen for four destinations: information, OTP
 * going back, OTP going forward, and confirmation. Each companion factory fills in defaults and
 * wraps its values in a private action class. That class pairs a fixed action id from R.id with an
 * arguments getter that packs the values into a Bundle under fixed string keys. The receiving
 * screen must read those same keys. Each action class compares and hashes all of its fields, so
 * two requests built from equal values are equal.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import java.io.Serializable

/**
 * The constructor is private and there is no instance state, so callers only ever use the
 * companion factories.
 */
class AcquisitionMdnsFragmentDirections private constructor() {
    companion object {
        /**
         * This is the only factory with no defaults, because the caller must supply a non-null
         * PostOcrResponse.
         */
        fun navigateBackToInformation(postOcrResponse: PostOcrResponse): NavDirections =
            NavigateBackToInformationAction(postOcrResponse)
        /**
         * All flags default to false and blocPeriod defaults to "" rather than null. A caller may
         * still pass null explicitly, and that null is carried into the Bundle.
         */
        fun navigateBackToOtp(fromSwipe: Boolean = false, fromDialogIdent: Boolean = false, fromMyLine: Boolean = false, fromMyforfait: Boolean = false, blocPeriod: kotlin.String? = ""): NavDirections = NavigateBackToOtpAction(fromSwipe, fromDialogIdent, fromMyLine, fromMyforfait, blocPeriod)
        fun navigateToConfirmation(fromMyLine: Boolean = false, fromMyforfait: Boolean = false): NavDirections = NavigateToConfirmationAction(fromMyLine, fromMyforfait)
        /**
         * Takes exactly the same parameters as navigateBackToOtp, but the result resolves to a
         * different action id.
         */
        fun navigateToOtp(fromSwipe: Boolean = false, fromDialogIdent: Boolean = false, fromMyLine: Boolean = false, fromMyforfait: Boolean = false, blocPeriod: kotlin.String? = ""): NavDirections = NavigateToOtpAction(fromSwipe, fromDialogIdent, fromMyLine, fromMyforfait, blocPeriod)
    }

    private class NavigateBackToInformationAction(val postOcrResponse: PostOcrResponse) :
            NavDirections {
        override val actionId: Int = R.id.navigateBackToInformation
        

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type check happens when arguments is read, not when the action is built, so
                // a PostOcrResponse type that is neither Parcelable nor Serializable only fails
                // here. If the type is both, the Parcelable branch wins.
                if(Parcelable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    // This is the same key that IccAndNewNumberFragmentArgs.fromBundle looks up,
                    // so renaming it on one side alone would break that lookup.
                    result.putParcelable("postOcrResponse", this.postOcrResponse as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(PostOcrResponse::class.java)) {
                    result.putSerializable("postOcrResponse", this.postOcrResponse as Serializable)
                } else {
                    throw UnsupportedOperationException(PostOcrResponse::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        /**
         * Equality rests entirely on PostOcrResponse's own equals. Two actions are equal only if
         * those objects compare equal, or if the actions are the same instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateBackToInformationAction) return false

            if (this.postOcrResponse != other.postOcrResponse) return false

            return true
        }

        override fun hashCode(): Int {
            return postOcrResponse.hashCode()
        }

        override fun toString(): String {
            return "NavigateBackToInformation(" +
                "postOcrResponse=${this.postOcrResponse})"
        }
    }

    /**
     * Carries four flags plus an optional blocPeriod, and is built only through navigateBackToOtp.
     */
    private class NavigateBackToOtpAction(
        val fromSwipe: kotlin.Boolean,
        val fromDialogIdent: kotlin.Boolean,
        val fromMyLine: kotlin.Boolean,
        val fromMyforfait: kotlin.Boolean,
        val blocPeriod: kotlin.String?
    ) : NavDirections {
        override val actionId: Int = R.id.navigateBackToOtp
        

        /**
         * The getter builds a new Bundle on every access, so changes a caller makes to one
         * returned Bundle never show up in the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromSwipe", this.fromSwipe)
                result.putBoolean("fromDialogIdent", this.fromDialogIdent)
                result.putBoolean("fromMyLine", this.fromMyLine)
                result.putBoolean("fromMyforfait", this.fromMyforfait)
                // putString accepts null, so a null blocPeriod is still written under its key as a
                // null value. This differs from the "" default.
                result.putString("blocPeriod", this.blocPeriod)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateBackToOtpAction) return false

            if (this.fromSwipe != other.fromSwipe) return false
            if (this.fromDialogIdent != other.fromDialogIdent) return false
            if (this.fromMyLine != other.fromMyLine) return false
            if (this.fromMyforfait != other.fromMyforfait) return false
            if (this.blocPeriod != other.blocPeriod) return false

            return true
        }

        /**
         * The fields are combined with a multiplier of 31 on the JVM, where a Boolean hash is 1231
         * for true and 1237 for false. Example with every flag false and blocPeriod null: 1237 →
         * 39584 → 1228341 → 38079808 → 1180474048. A null blocPeriod and "" both add 0, so they
         * hash alike, but equals still tells them apart.
         */
        override fun hashCode(): Int {
            var result = fromSwipe.hashCode()
            result = 31 * result + fromDialogIdent.hashCode()
            result = 31 * result + fromMyLine.hashCode()
            result = 31 * result + fromMyforfait.hashCode()
            result = 31 * result + (blocPeriod?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigateBackToOtp(" +
                "fromSwipe=${this.fromSwipe}, " +
                "fromDialogIdent=${this.fromDialogIdent}, " +
                "fromMyLine=${this.fromMyLine}, " +
                "fromMyforfait=${this.fromMyforfait}, " +
                "blocPeriod=${this.blocPeriod})"
        }
    }

    /**
     * Carries only the two origin flags that navigateToConfirmation passes in.
     */
    private class NavigateToConfirmationAction(val fromMyLine: kotlin.Boolean, val fromMyforfait: kotlin.Boolean) :
            NavDirections {
        /**
         * The id refers to the navigateToConfirmation action in R.id, which ties this request to
         * that action.
         */
        override val actionId: Int = R.id.navigateToConfirmation
        

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromMyLine", this.fromMyLine)
                result.putBoolean("fromMyforfait", this.fromMyforfait)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToConfirmationAction) return false

            if (this.fromMyLine != other.fromMyLine) return false
            if (this.fromMyforfait != other.fromMyforfait) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromMyLine.hashCode()
            result = 31 * result + fromMyforfait.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToConfirmation(" +
                "fromMyLine=${this.fromMyLine}, " +
                "fromMyforfait=${this.fromMyforfait})"
        }
    }

    /**
     * Holds the same fields as NavigateBackToOtpAction. Because equals checks the exact class, the
     * two are never equal even when their values match.
     */
    private class NavigateToOtpAction(
        val fromSwipe: kotlin.Boolean,
        val fromDialogIdent: kotlin.Boolean,
        val fromMyLine: kotlin.Boolean,
        val fromMyforfait: kotlin.Boolean,
        val blocPeriod: kotlin.String?
    ) : NavDirections {
        override val actionId: Int = R.id.navigateToOtp
        

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("fromSwipe", this.fromSwipe)
                result.putBoolean("fromDialogIdent", this.fromDialogIdent)
                result.putBoolean("fromMyLine", this.fromMyLine)
                result.putBoolean("fromMyforfait", this.fromMyforfait)
                // As in the backward OTP action, an explicit null blocPeriod is stored as a null
                // string under this key.
                result.putString("blocPeriod", this.blocPeriod)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToOtpAction) return false

            if (this.fromSwipe != other.fromSwipe) return false
            if (this.fromDialogIdent != other.fromDialogIdent) return false
            if (this.fromMyLine != other.fromMyLine) return false
            if (this.fromMyforfait != other.fromMyforfait) return false
            if (this.blocPeriod != other.blocPeriod) return false

            return true
        }

        override fun hashCode(): Int {
            var result = fromSwipe.hashCode()
            result = 31 * result + fromDialogIdent.hashCode()
            result = 31 * result + fromMyLine.hashCode()
            result = 31 * result + fromMyforfait.hashCode()
            result = 31 * result + (blocPeriod?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NavigateToOtp(" +
                "fromSwipe=${this.fromSwipe}, " +
                "fromDialogIdent=${this.fromDialogIdent}, " +
                "fromMyLine=${this.fromMyLine}, " +
                "fromMyforfait=${this.fromMyforfait}, " +
                "blocPeriod=${this.blocPeriod})"
        }
    }
}
