/*
 * Gson-mapped recap values where espece is a nullable Boolean and the other four fields are
 * nullable Strings, so any arithmetic needs parsing and null handling first.
 */
package com.eltara.ma.app.data.models.boutique.recap

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * A missing espece key yields null, which is distinct from false.
 */
@StabilityInferred(parameters = 0)
data class RecapData(
    @SerializedName("espece")
    var espece: Boolean?,
    @SerializedName("price")
    var price: String?,
    @SerializedName("additinalPrice")
    var additinalPrice: String?,
    @SerializedName("total")
    var total: String?,
    @SerializedName("fmd")
    var fmd: String?
)
