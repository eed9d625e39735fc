package com.eltara.ma.app.data.models.boutique.recap

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2

/**
 * Amounts are nullable Strings, not numbers. The nullable espece Boolean has three states: true,
 * false or absent. additinalPrice matches its annotation spelling.
 */
@StabilityInferred(parameters = 0)
data class RecapData(
    @c_2("espece")
    var espece: Boolean?,
    @c_2("price")
    var price: String?,
    @c_2("additinalPrice")
    var additinalPrice: String?,
    @c_2("total")
    var total: String?,
    @c_2("fmd")
    var fmd: String?
)
