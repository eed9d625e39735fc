package com.eltara.ma.app.data.models.recharge

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The key "code_cat" differs from the property name catCode. Every field has a default, so all
 * arguments may be omitted.
 */
@StabilityInferred(parameters = 0)
data class Categories(
    @c_2("catId") var catId: String? = "",
    @c_2("catName") var catName: String? = "",
    @c_2("code_cat") var catCode: String? = "",
    @c_2("picto_text") var pictoText: String? = "",
    @c_2("description") var description: String? = "",
    @c_2("isSelected") var isSelected: Boolean? = false
) : Serializable
