/*
 * Gson model for a product's display data, with every field nullable and defaulted.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Display(
    @SerializedName("featured") var featured: Boolean? = false,
    @SerializedName("displayOrder") var displayOrder: Double? = 0.0,
    @SerializedName("mainImage") var mainImage: String? = "",
    @SerializedName("smallImage") var smallImage: String? = "",
    @SerializedName("thumbnail") var thumbnail: String? = "",
    @SerializedName("imageGallery") var imageGallery: List<ImageGallery>? = emptyList()
) : Serializable
