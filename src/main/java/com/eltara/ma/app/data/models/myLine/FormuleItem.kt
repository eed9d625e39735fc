/*
 * Describes one item carrying an id, a drawable, text, a price and a list of NumbersItem, mapped
 * by Gson and Java-serializable.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists; a key missing from the JSON keeps
 * its default, such as drawable -1.
 */
data class FormuleItem(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("drawable")
    var drawable: Int? = -1,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("description")
    var description: String? = "",
    @SerializedName("price")
    var price: String? = "",
    @SerializedName("listNumbers")
    var listNumbers: List<NumbersItem>? = ArrayList()
) : Serializable
