/*
 * Gson request body for adding a product to a cart; every field has a default, so callers may set
 * only some of them.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AddCardRequest(
        @SerializedName("productId") var productId: String? = "",
        @SerializedName("qty") var qty: String? = "",
        @SerializedName("cartId") var cartId: String? = "",
        @SerializedName("custom_options") var customOptions: List<CustomOption> = listOf()
) : Serializable
