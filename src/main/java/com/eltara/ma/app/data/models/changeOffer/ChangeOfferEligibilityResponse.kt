/*
 * Gson-mapped eligibility answer with a reason code, a reason text and a promo value.
 */
package com.eltara.ma.app.data.models.changeOffer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isEligible reads either the isEligible or eligible key, and the names are swapped: reason takes
 * reasonCode, while reasonLabel takes reason.
 */
data class ChangeOfferEligibilityResponse(
    @SerializedName(value = "isEligible", alternate = ["eligible"]) val isEligible: Boolean,
    @SerializedName("reasonCode") val reason: String?,
    @SerializedName("reason") val reasonLabel: String?,
    @SerializedName("promoComeBack") val promoCodeComeBack: String?
) : Serializable
