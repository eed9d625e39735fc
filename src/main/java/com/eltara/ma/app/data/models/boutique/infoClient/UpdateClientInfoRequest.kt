/*
 * Groups email, cartId and otpToken for Gson; each defaults to null, which Gson by default leaves
 * out of the JSON.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateClientInfoRequest (
     @SerializedName("email") var email: String? = null,
     @SerializedName("cartId") var cartId: String? = null,
     @SerializedName("otpToken") var otpToken: String? = null
) : Serializable
