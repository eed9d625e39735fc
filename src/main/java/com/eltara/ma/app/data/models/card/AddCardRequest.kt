package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * The nullable fields default to empty strings, and customOptions defaults to an empty list.
 */
data class AddCardRequest(
        @c_2("productId") var productId: String? = "",
        @c_2("qty") var qty: String? = "",
        @c_2("cartId") var cartId: String? = "",
        @c_2("custom_options") var customOptions: List<CustomOption> = listOf()
) : Serializable
