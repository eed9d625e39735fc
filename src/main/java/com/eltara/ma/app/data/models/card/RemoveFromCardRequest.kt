package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Unlike AddCardRequest, all three fields are non-null and have no defaults.
 */
data class RemoveFromCardRequest(
        @c_2("productId") var productId: String,
        @c_2("itemId") var itemId: String,
        @c_2("cartId") var cartId: String
) : Serializable
