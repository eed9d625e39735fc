/*
 * One category of selectable numbers, with its price, product id, display order and offered
 * numbers. Every field has a default, so Kotlin code can build an empty item, and the isSelected
 * flag is mutable.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoryListNumberItem(
    @SerializedName("category")
    var category: String? = "",

    @SerializedName("price")
    val price: Float? = 0F,

    @SerializedName("idProduct")
    val idProduct: String? = "",

    @SerializedName("displayOrder")
    val displayOrder: Int? = 0,

    @SerializedName("numbers")
    var numbers: List<NumberItemResponse>? = arrayListOf(),

    @SerializedName("isSelected")
    var isSelected: Boolean? = false
) : Serializable
