/*
 * Flat service entry with id, title, description, price kept as text and an integer image, each
 * read by Gson from its same-named key.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServicesFinalItem(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("image")
    val image: Int?
) : Serializable
