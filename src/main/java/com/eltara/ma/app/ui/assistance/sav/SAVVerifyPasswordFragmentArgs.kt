/*
 * Rebuilds the verification screen's arguments from a navigation Bundle, using a default for each
 * missing key and rejecting any key that is present but holds null.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.baseenums.SIMType
import java.io.Serializable
import android.os.Parcelable

/**
 * Navigation arguments for SAVVerifyPasswordFragment
 * @property state The state identifier for the SAV verification flow
 * @property simType Type of SIM being managed
 * @property eligibilityToken Eligibility token
 */
data class SAVVerifyPasswordFragmentArgs(
    val state: String,
    val simType: SIMType,
    val eligibilityToken: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVVerifyPasswordFragmentArgs {
            // Sets the class loader used to unmarshal stored values, so that sim_type can be read
            // back as a SIMType.
            bundle.classLoader = SAVVerifyPasswordFragmentArgs::class.java.classLoader
            
            val state = if (bundle.containsKey("state")) {
                bundle.getString("state") ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            
            // A missing key falls back to SIMType.SIM. A present key must hold a non-null SIMType,
            // and a value of any other type fails the cast with ClassCastException.
            val simType = if (bundle.containsKey("sim_type")) {
                // Checks the declared class, so if SIMType is neither Parcelable nor Serializable,
                // any Bundle that contains the key makes this throw.
                if (Parcelable::class.java.isAssignableFrom(SIMType::class.java) ||
                    Serializable::class.java.isAssignableFrom(SIMType::class.java)) {
                    bundle.get("sim_type") as SIMType? ?: throw IllegalArgumentException(
                        "Argument \"sim_type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException("${SIMType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                SIMType.SIM
            }
            
            // Same rule as state: an absent key gives an empty string, and a key that is present
            // but null throws IllegalArgumentException.
            val eligibilityToken = if (bundle.containsKey("eligibility_token")) {
                bundle.getString("eligibility_token") ?: throw IllegalArgumentException(
                    "Argument \"eligibility_token\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            
            return SAVVerifyPasswordFragmentArgs(state, simType, eligibilityToken)
        }
    }
}
