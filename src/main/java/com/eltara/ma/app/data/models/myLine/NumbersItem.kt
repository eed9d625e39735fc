package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Every field has a default, so all can be omitted at construction.
 */
data class NumbersItem(
    @field:c_2("id")
    var id: Int? = 0,

    @field:c_2("number")
    var number: String? = "",

    @field:c_2("isSelected")
    var isSelected: Boolean? = false
) : Serializable
