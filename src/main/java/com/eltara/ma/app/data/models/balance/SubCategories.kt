/*
 * Holds one balance subcategory read from JSON, with Gson mapping each snake_case key to a
 * camelCase property; being Serializable lets it pass through Java serialization.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor; absent keys keep "0", false
 * or null, but an explicit JSON null overrides them.
 */
data class SubCategories(
    @SerializedName("unit")
    var unit: String? = "0",
    @SerializedName("picto")
    var picto: String? = "0",
    @SerializedName("name_ar")
    var nameAr: String? = "0",
    @SerializedName("name_fr")
    var nameFr: String? = "0",
    @SerializedName("display_order")
    var displayOrder: String? = "0",
    @SerializedName("balance_value")
    var balanceValue: String? = "0",
    @SerializedName("expiration_date")
    var expirationDate: String? = "0",
    @SerializedName("subcategory_wording")
    var subcategoryWording: String? = "0",
    @SerializedName("unlimited")
    var unlimited: Boolean? = false,
    @SerializedName("code")
    var code: String? = null,
) : Serializable
