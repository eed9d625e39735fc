/*
 * Pairs a phoneNumber with cartId and otpToken for Gson; unlike the email request, all three are
 * required non-null strings.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateClientInfoRequestMdn (
    @SerializedName("cartId") var cartId: String,
    @SerializedName("otpToken") var otpToken: String,
    @SerializedName("phoneNumber") var phoneNumber: String
) : Serializable
