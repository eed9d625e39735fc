/*
 * Holds an offer's final, regular and additional prices with a promo flag. Every field is nullable
 * and has no default, so each must be passed explicitly when built in Kotlin.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pricing(
    @SerializedName("finalPrice") val finalPrice : Double?,
    @SerializedName("promo") val promo : Boolean?,
    @SerializedName("regularPrice") val regularPrice : Double?,
    @SerializedName("additionalPrice") val additionalPrice : Double?
) : Serializable
