package com.eltara.ma.app.data.models.assistance.help

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Data class: equals, hashCode and toString cover all four constructor fields.
 */
data class HelpItem (
    @c_2("tag")
    val tag : Int,
    @c_2("icon")
    val icon : Int,
    @c_2("title")
    val title : String,
    @c_2("description")
    val description : String
): Serializable
