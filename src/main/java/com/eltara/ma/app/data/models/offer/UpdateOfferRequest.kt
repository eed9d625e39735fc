/*
 * Carries two tokens that Gson serializes under otpToken and feesToken. Both fields are private,
 * so only serialization and the hand-written members below reach them.
 */
package com.eltara.ma.app.data.models.offer

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
class UpdateOfferRequest(
    @SerializedName("otpToken")
    private var otpToken: String,

    @SerializedName("feesToken")
    private var feesToken: String
) {

    /**
     * Two requests are equal only when both tokens match by value, which gives a plain class
     * data-class-like equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateOfferRequest) return false
        if (otpToken != other.otpToken) return false
        if (feesToken != other.feesToken) return false

        return true
    }

    /**
     * Combines the two hashes with multiplier 31, so equal requests always hash alike.
     */
    override fun hashCode(): Int {
        var result = otpToken.hashCode()
        result = 31 * result + feesToken.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateOfferRequest(otpToken=$otpToken, feesToken=$feesToken)"
    }
}
