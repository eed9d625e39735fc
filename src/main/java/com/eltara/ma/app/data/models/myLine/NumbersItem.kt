/*
 * Maps a JSON number entry with an id and a selection flag.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All properties are mutable with defaults, so no-argument construction works.
 */
data class NumbersItem(
    @field:SerializedName("id")
    var id: Int? = 0,

    @field:SerializedName("number")
    var number: String? = "",

    @field:SerializedName("isSelected")
    var isSelected: Boolean? = false
) : Serializable
