/*
 * Gson model for a favourite recharge holding a product id, a name and a total. All fields default
 * to null.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FavouriteRecharge(
    @SerializedName("total") var total: Int? = null,
    @SerializedName("productId") var productId: Int? = null,
    @SerializedName("productName") var productName: String? = null
) : Serializable
