/*
 * Rebuilds the arguments of the Esim basket screen from a navigation Bundle and holds them as an
 * immutable value. fromBundle reads each key separately. Absent string keys fall back to an empty
 * string, and an absent service_type falls back to EsimServiceType.SWAP. state_handler has no
 * default, so a bundle without it is rejected. A key that is present but holds null is rejected
 * with IllegalArgumentException rather than defaulted.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

data class EsimBasketFragmentArgs(
    val stateHandler: StateCallback,
    val title: String,
    val eligibilityToken: String,
    val verificationToken: String,
    val documentType: String,
    val serviceType: EsimServiceType
) : NavArgs {

    /**
     * Only the text form is overridden; equals, hashCode and copy still come from the data class
     * over all six properties.
     */
    override fun toString(): String {
        return "ESIMBasketFragmentArgs(stateHandler=$stateHandler, title=$title, eligibilityToken=$eligibilityToken, verificationToken=$verificationToken, documentType=$documentType, serviceType=$serviceType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EsimBasketFragmentArgs {
            var title: String
            var eligibilityToken: String
            var verificationToken: String
            var documentType: String
            // Set before any read so that the Parcelable or Serializable values under
            // state_handler and service_type are unmarshalled with this app's class loader.
            bundle.classLoader = EsimBasketFragmentArgs::class.java.classLoader
            // Example: a bundle holding only state_handler yields empty title, tokens and
            // documentType and a serviceType of SWAP.
            title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            eligibilityToken = if (bundle.containsKey("eligibility_token")) {
                bundle.getString("eligibility_token") ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
            } else ""
            verificationToken = if (bundle.containsKey("verification_token")) {
                bundle.getString("verification_token") ?: throw IllegalArgumentException("Argument \"verification_token\" is marked as non-null but was passed a null value.")
            } else ""
            val stateHandler: StateCallback
            // Read after title and both tokens, so a null title is reported before a missing
            // state_handler.
            if (bundle.containsKey("state_handler")) {
                // The check is on the declared type, not the stored value, so if StateCallback
                // were neither Parcelable nor Serializable, every bundle carrying the key would
                // fail here; a stored value of another class fails instead at the cast with
                // ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java) || Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
                    stateHandler = bundle.get("state_handler") as StateCallback? ?: throw IllegalArgumentException("Argument \"state_handler\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(StateCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"state_handler\" is missing and does not have an android:defaultValue")
            documentType = if (bundle.containsKey("document_type")) {
                bundle.getString("document_type") ?: throw IllegalArgumentException("Argument \"document_type\" is marked as non-null but was passed a null value.")
            } else ""
            return EsimBasketFragmentArgs(stateHandler, title, eligibilityToken, verificationToken, documentType, if (bundle.containsKey("service_type")) {
                if (Parcelable::class.java.isAssignableFrom(EsimServiceType::class.java) || Serializable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
                    bundle.get("service_type") as EsimServiceType? ?: throw IllegalArgumentException("Argument \"service_type\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(EsimServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else EsimServiceType.SWAP)
        }
    }
}
