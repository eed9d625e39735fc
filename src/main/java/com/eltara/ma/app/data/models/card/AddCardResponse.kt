package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * None of the fields has a default, so all four must be given when it is constructed.
 */
data class AddCardResponse(
        @c_2("productId") var productId: String,
        @c_2("itemId") var itemId: String,
        @c_2("qty") var qty: String,
        @c_2("price") var price: String

) : Serializable
