/*
 * Carries the same gift fields as Gift, plus a disabled flag, a type, and a category key and
 * title, all mapped by Gson from matching JSON keys.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Because every parameter has a default, a missing key leaves disabled false, type
 * "giftActionCode", the category fields empty and points at -1.
 */
data class GiftItem(
    @SerializedName("idLmCadeau")
    var idLmCadeau: String? = "",
    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = -1,
    @SerializedName("loyaltyValidity")
    var loyaltyValidity: String? = "",
    @SerializedName("titleAr")
    var titleAr: String? = "",
    @SerializedName("titleFr")
    var titleFr: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("descriptionFr")
    var descriptionFr: String? = "",
    @SerializedName("descriptionAr")
    var descriptionAr: String? = "",
    @SerializedName("disabled")
    var disabled: Boolean? = false,
    @SerializedName("type")
    var type: String? = "giftActionCode",
    @SerializedName("category")
    var category: String? = "",
    @SerializedName("categoryTitle")
    var categoryTitle: String? = ""
) : Serializable
