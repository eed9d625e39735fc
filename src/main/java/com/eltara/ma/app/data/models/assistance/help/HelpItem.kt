/*
 * Data class of tag, icon, title and description, so equality and hashing use all four;
 * Serializable allows Java serialization.
 */
package com.eltara.ma.app.data.models.assistance.help

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HelpItem (
    @SerializedName("tag")
    val tag : Int,
    @SerializedName("icon")
    val icon : Int,
    @SerializedName("title")
    val title : String,
    @SerializedName("description")
    val description : String
): Serializable
