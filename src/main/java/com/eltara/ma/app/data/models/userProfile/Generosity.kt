/*
 * Describes one named value with a description, unit and icons; every field is nullable and has a
 * default.
 */
package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The icon list uses the store package's Icon type, not this package's Icon.
 */
data class Generosity(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("value")
    val value: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("icon")
    val icon: List<com.eltara.ma.app.data.models.store.Icon>? = null
): Serializable
