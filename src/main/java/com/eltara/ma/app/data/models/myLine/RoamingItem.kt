/*
 * Gson-mapped, serializable model of one roaming option.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and isSelected is the only var, so it can change after parsing.
 */
data class RoamingItem(
    @SerializedName("id") val id : Int?,
    @SerializedName("title") val title : String?,
    @SerializedName("price") val price : String?,
    @SerializedName("isSelected") var isSelected : Boolean?,
    ) : Serializable
