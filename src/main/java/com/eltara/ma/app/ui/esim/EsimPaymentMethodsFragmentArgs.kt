/*
 * Rebuilds the arguments of the Esim payment methods screen from a navigation Bundle, carrying a
 * fees token alongside the title, eligibility and verification tokens, document type and service
 * type. Absent string keys become empty strings, an absent service_type becomes
 * EsimServiceType.SWAP, and state_handler is required. A present key holding null always throws
 * IllegalArgumentException instead of taking the default.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.EsimServiceType
import com.eltara.ma.app.common.design.callbacks.StateCallback
import java.io.Serializable

data class EsimPaymentMethodsFragmentArgs(
    val stateHandler: StateCallback,
    val title: String,
    val eligibilityToken: String,
    val verificationToken: String,
    val feesToken: String,
    val serviceType: EsimServiceType,
    val documentType: String
) : NavArgs {

    /**
     * Replaces only the data class text form; equality and hashing still cover all seven
     * properties.
     */
    override fun toString(): String {
        return "ESIMPaymentMethodsFragmentArgs(stateHandler=$stateHandler, title=$title, eligibilityToken=$eligibilityToken, verificationToken=$verificationToken, feesToken=$feesToken, serviceType=$serviceType, documentType=$documentType)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EsimPaymentMethodsFragmentArgs {
            var title: String
            var feesToken: String
            // Assigned before reading so the Parcelable or Serializable values under service_type
            // and state_handler are unmarshalled with this app's class loader.
            bundle.classLoader = EsimPaymentMethodsFragmentArgs::class.java.classLoader
            title = if (bundle.containsKey("title")) {
                bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val eligibilityToken: String = if (bundle.containsKey("eligibility_token")) {
                bundle.getString("eligibility_token") ?: throw IllegalArgumentException("Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
            } else ""
            val verificationToken: String = if (bundle.containsKey("verification_token")) {
                bundle.getString("verification_token") ?: throw IllegalArgumentException("Argument \"verification_token\" is marked as non-null but was passed a null value.")
            } else ""
            // An empty fees token is indistinguishable here from one that was never passed, since
            // both end up as an empty string.
            feesToken = if (bundle.containsKey("fees_token")) {
                bundle.getString("fees_token") ?: throw IllegalArgumentException("Argument \"fees_token\" is marked as non-null but was passed a null value.")
            } else ""
            // Unlike the basket arguments, service_type is read before state_handler, so a null
            // service_type is reported even when state_handler is also missing.
            val serviceType: EsimServiceType = if (bundle.containsKey("service_type")) {
                if (Parcelable::class.java.isAssignableFrom(EsimServiceType::class.java) || Serializable::class.java.isAssignableFrom(EsimServiceType::class.java)) {
                    bundle.get("service_type") as EsimServiceType? ?: throw IllegalArgumentException("Argument \"service_type\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(EsimServiceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else EsimServiceType.SWAP
            val stateHandler: StateCallback
            if (bundle.containsKey("state_handler")) {
                // The assignability test is on the declared StateCallback type, so it gives the
                // same result for every bundle; a stored object of an unrelated class fails at the
                // cast with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(StateCallback::class.java) || Serializable::class.java.isAssignableFrom(StateCallback::class.java)) {
                    stateHandler = bundle.get("state_handler") as StateCallback? ?: throw IllegalArgumentException("Argument \"state_handler\" is marked as non-null but was passed a null value.")
                } else throw UnsupportedOperationException(StateCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else throw IllegalArgumentException("Required argument \"state_handler\" is missing and does not have an android:defaultValue")
            // Arguments are positional and serviceType precedes documentType here, the reverse of
            // the basket arguments, so a call copied between the two classes needs reordering.
            return EsimPaymentMethodsFragmentArgs(stateHandler, title, eligibilityToken, verificationToken, feesToken, serviceType, if (bundle.containsKey("document_type")) bundle.getString("document_type")
                ?: throw IllegalArgumentException("Argument \"document_type\" is marked as non-null but was passed a null value.") else "")
        }
    }
}
