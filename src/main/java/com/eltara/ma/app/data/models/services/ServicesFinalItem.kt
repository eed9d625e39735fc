package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as SerializedField
import java.io.Serializable

/**
 * Unlike ServiceItemVas, image is an Int and price a String. Every field may be null.
 */
data class ServicesFinalItem(
    @SerializedField("id")
    val id: Int?,
    @SerializedField("title")
    val title: String?,
    @SerializedField("description")
    val description: String?,
    @SerializedField("price")
    val price: String?,
    @SerializedField("image")
    val image: Int?
) : Serializable
