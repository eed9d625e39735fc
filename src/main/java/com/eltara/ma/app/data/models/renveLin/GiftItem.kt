package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Repeats Gift's fields and adds disabled, type, category and categoryTitle. type falls back to
 * "giftActionCode" when the constructor omits it.
 */
data class GiftItem(
    @c_2("idLmCadeau")
    var idLmCadeau: String? = "",
    @c_2("loyaltyPoints")
    var loyaltyPoints: Int? = -1,
    @c_2("loyaltyValidity")
    var loyaltyValidity: String? = "",
    @c_2("titleAr")
    var titleAr: String? = "",
    @c_2("titleFr")
    var titleFr: String? = "",
    @c_2("icon")
    var icon: String? = "",
    @c_2("descriptionFr")
    var descriptionFr: String? = "",
    @c_2("descriptionAr")
    var descriptionAr: String? = "",
    @c_2("disabled")
    var disabled: Boolean? = false,
    @c_2("type")
    var type: String? = "giftActionCode",
    @c_2("category")
    var category: String? = "",
    @c_2("categoryTitle")
    var categoryTitle: String? = ""
) : Serializable
