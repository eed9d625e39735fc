/*
 * Holds one generosity entry as Gson decodes it: descriptive strings, a value with its sign and
 * unit, an unlimited flag and icon details. Every field except icon defaults when it is omitted in
 * a Kotlin call, while icon must always be passed.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.boutique.offers.IconDetail
import java.io.Serializable

data class GenerosityItem(
    @SerializedName("description"         ) val description : String? = "",
    @SerializedName("subDescription"      ) val subDescription : String? = "",
    @SerializedName("name"                ) val name        : String? = "",
    @SerializedName("signe"               ) val signe       : String? = "",
    @SerializedName("unit"                ) val unit        : String? = "",
    @SerializedName("unlimited"           ) val unlimited   : Boolean? = false,
    @SerializedName("value"               ) val value       : String? = "",
    @SerializedName("icon"                ) val icon        : List<IconDetail>?

) : Serializable
