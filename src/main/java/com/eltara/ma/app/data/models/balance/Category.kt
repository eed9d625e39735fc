/*
 * Describes one balance category, serialized like Balance. It can nest SubCategories, and
 * unlimited is a plain Boolean that defaults to false.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * displayOrder and balanceValue hold numbers as strings, both defaulting to "0". code alone
 * defaults to null rather than an empty string, and isChecked is a nullable Boolean.
 */
data class Category(
    @SerializedName("name_ar")
    var nameAr: String? = "",
    @SerializedName("name_fr")
    var nameFr: String? = "",
    @SerializedName("display_order")
    var displayOrder: String? = "0",
    @SerializedName("balance_value")
    var balanceValue: String? = "0",
    @SerializedName("category_wording")
    var categoryWording: String? = "",
    @SerializedName("generosity_name")
    var generosityName: String? = "",
    @SerializedName("sub_categories")
    var subCategories: List<SubCategories> = ArrayList(),
    @SerializedName("unit")
    var unit: String? = "",
    @SerializedName("unlimited")
    var unlimited: Boolean = false,
    @SerializedName("balanceCode")
    var balanceCode: String? = "",
    @SerializedName("isChecked")
    var isChecked: Boolean? = false,
    @SerializedName("code")
    var code: String? = null
) : Serializable
