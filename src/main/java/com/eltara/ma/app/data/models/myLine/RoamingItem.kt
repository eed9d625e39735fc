package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable; only isSelected can be reassigned after construction.
 */
data class RoamingItem(
    @c_2("id") val id : Int?,
    @c_2("title") val title : String?,
    @c_2("price") val price : String?,
    @c_2("isSelected") var isSelected : Boolean?,
    ) : Serializable
