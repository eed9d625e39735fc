/*
 * Describes one recharge category as a Gson-mapped data class, where catCode and pictoText read
 * the keys code_cat and picto_text. Every field defaults to an empty string or false.
 */
package com.eltara.ma.app.data.models.recharge

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class Categories(
    @SerializedName("catId") var catId: String? = "",
    @SerializedName("catName") var catName: String? = "",
    @SerializedName("code_cat") var catCode: String? = "",
    @SerializedName("picto_text") var pictoText: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("isSelected") var isSelected: Boolean? = false
) : Serializable
