/*
 * Gson-mapped, Serializable display settings: a featured flag, an ordering value and three image
 * strings.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * displayOrder is typed as a String, not as a number.
 */
data class Displaye(
    @SerializedName("featured") var featured: Boolean,
    @SerializedName("displayOrder") var displayOrder: String,
    @SerializedName("mainImage") var mainImage: String,
    @SerializedName("smallImage") var smallImage: String,
    @SerializedName("thumbnail") var thumbnail: String,
):Serializable
