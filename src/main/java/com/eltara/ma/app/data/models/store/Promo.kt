/*
 * Carries a product's promotion flag and text, plus an optional special price.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * specialPrice defaults to null when omitted in Kotlin.
 */
data class Promo(
    @SerializedName("isPromo")
    val isPromo: Boolean,
    @SerializedName("promoText")
    val promoText: String,
    @SerializedName("specialPrice")
    val specialPrice : Double? =null
) : Serializable
