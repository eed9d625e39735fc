/*
 * Rebuilds the arguments of the Esim QR code display screen from a navigation Bundle, adding a
 * reference number to the title, tokens, document type and service type the other Esim screens
 * receive. Absent string keys become empty strings, an absent service_type becomes
 * EsimServiceType.SWAP, and state_handler must be present. Any key present with a null value
 * throws IllegalArgumentException.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

/**
 * verificationToken comes before eligibilityToken in this constructor, the opposite of the basket
 * and payment methods arguments; both are String, so a swapped positional call still compiles.
 */
data class EsimQrCodeDisplayFragmentArgs(
    val stateHandler: StateCallback,
    val title: String,
    val verificationToken: String,
    val eligibilityToken: String,
    val serviceType: EsimServiceType,
    val documentType: String,
    val refNumber: String
) : NavArgs {

    /**
     * Overrides only the text form; equality, hashing and copy still span all seven properties.
     */
    override fun toString(): String {
        return "ESIMQRCodeDisplayFragmentArgs(stateHandler=$stateHandler, title=$title, verificationToken=$verificationToken, eligibilityToken=$eligibilityToken, serviceType=$serviceType, documentType=$documentType, refNumber=$refNumber)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EsimQrCodeDisplayFragmentArgs {
            var title: String
            var verificationToken: String
            // Must precede the reads below so that state_handler and service_type values are
            // unmarshalled with this app's class loader.
            bundle.classLoader = EsimQrCodeDisplayFragmentArgs::class.java.classLoader
            title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            verificationToken = if (bundle.containsKey("verification_token")) {
                bundle.getString("verification_token") ?: throw IllegalArgumentException("Argument \"verification_token\" is marked as non-null but was passed a null value.")
            } else ""
            val eligibilityToken: String = if (bundle.containsKey("eligibility_token")) {
                bundle.getString("eligibility_token") ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
            } else ""
            val stateHandler: StateCallback
            // Read after the three strings above, so a null title or token is reported before a
            // missing state_handler.
            if (bundle.containsKey("state_handler")) {
                // The Parcelable or Serializable test looks only at the declared type, so it
                // passes or fails identically for every bundle; a stored value of the wrong class
                // fails at the cast instead.
                if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java) || Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
                    stateHandler = bundle.get("state_handler") as StateCallback? ?: throw IllegalArgumentException("Argument \"state_handler\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(StateCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"state_handler\" is missing and does not have an android:defaultValue")
            val serviceType: EsimServiceType = if (bundle.containsKey("service_type")) {
                if (Parcelable::class.java.isAssignableFrom(EsimServiceType::class.java) || Serializable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
                    bundle.get("service_type") as EsimServiceType? ?: throw IllegalArgumentException("Argument \"service_type\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(EsimServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else EsimServiceType.SWAP
            // document_type and ref_number are read inline as the last two arguments. Example: a
            // bundle with state_handler and ref_number set to "A1" gives refNumber "A1",
            // serviceType SWAP and every other string empty.
            return EsimQrCodeDisplayFragmentArgs(stateHandler, title, verificationToken, eligibilityToken, serviceType, if (bundle.containsKey("document_type")) bundle.getString("document_type")
                ?: throw IllegalArgumentException("Argument \"document_type\" is marked as non-null but was passed a null value.") else "", if (bundle.containsKey("ref_number")) bundle.getString("ref_number")
                ?: throw IllegalArgumentException("Argument \"ref_number\" is marked as non-null but was passed a null value.") else "")
        }
    }
}
