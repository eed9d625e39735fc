package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Defaults apply only when a Kotlin caller omits arguments. Every type stays nullable, and the
 * mutable fields take part in equality.
 */
data class CategoryListNumberItem(
    @c_2("category")
    var category: String? = "",

    @c_2("price")
    val price: Float? = 0F,

    @c_2("idProduct")
    val idProduct: String? = "",

    @c_2("displayOrder")
    val displayOrder: Int? = 0,

    @c_2("numbers")
    var numbers: List<NumberItemResponse>? = arrayListOf(),

    @c_2("isSelected")
    var isSelected: Boolean? = false
) : Serializable
