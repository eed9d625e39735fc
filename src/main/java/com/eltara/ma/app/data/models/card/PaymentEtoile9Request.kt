package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * By default cartId is empty and items holds no entries.
 */
data class PaymentEtoile9Request(
        @c_2("cartId") var cartId: String = "",
        @c_2("items") var items: List<Item> = listOf()
) : Serializable
