/*
 * Holds one named value with its unit, description and icons, parsed by Gson and
 * Java-serializable.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.userProfile.Icon
import java.io.Serializable

/**
 * icon has no default, so Gson skips the constructor and absent text fields are null, not empty.
 */
data class Generosity(
    @SerializedName("name") val name: String? = "",
    @SerializedName("value") val value: String? = "",
    @SerializedName("unit") val unit: String? = "",
    @SerializedName("description") val description: String? = "",
    @SerializedName("icon") val icon: List<Icon>?,

    ) : Serializable
