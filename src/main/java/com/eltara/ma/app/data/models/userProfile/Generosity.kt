package com.eltara.ma.app.data.models.userProfile

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * icon holds store.Icon, not this package's Icon; name is mutable and feeds hashCode.
 */
data class Generosity(
    @c_2("name")
    var name: String? = "",
    @c_2("value")
    val value: String? = "",
    @c_2("description")
    val description: String? = "",
    @c_2("unit")
    val unit: String? = "",
    @c_2("icon")
    val icon: List<com.eltara.ma.app.data.models.store.Icon>? = null
): Serializable
