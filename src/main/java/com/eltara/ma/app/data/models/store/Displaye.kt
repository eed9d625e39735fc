package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * displayOrder is a String, so sorting on it is textual: "10" sorts before "9".
 */
data class Displaye(
    @c_2("featured") var featured: Boolean,
    @c_2("displayOrder") var displayOrder: String,
    @c_2("mainImage") var mainImage: String,
    @c_2("smallImage") var smallImage: String,
    @c_2("thumbnail") var thumbnail: String,
):Serializable
