package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both fields are non-null and required; instances fill PaymentEtoile9Request.items.
 */
data class Item(
        @c_2("mdn") var mdn: String,
        @c_2("productId") var productId: String

) : Serializable
