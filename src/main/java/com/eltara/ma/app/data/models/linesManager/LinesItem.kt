/*
 * Describes one line entry that Gson deserializes and that can be passed around as Serializable;
 * every field is nullable.
 */
package com.eltara.ma.app.data.models.linesManager

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only isStar is var, so it alone can change after construction.
 */
data class LinesItem(

    @SerializedName("id")
    val id: Int?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("reinit")
    val reinit: String?,
    @SerializedName("image")
    val image: Int?,
    @SerializedName("isStar")
    var isStar : Boolean?


) : Serializable
