/*
 * Promo flag and text mapped from JSON; absent keys keep the false and empty defaults.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promo(
    @SerializedName("isPromo") var isPromo: Boolean? = false,
    @SerializedName("promoText") var promoText: String? = ""
) : Serializable
