/*
 * Holds one sub-parcours entry whose four fields are declared non-null with no defaults, so every
 * constructor call must supply them all.
 */
package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

data class SubParcoursItem (
    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("parcours")
    val parcours: String,

    @field:SerializedName("image")
    val image: Int,

    @field:SerializedName("subtitle")
    val subtitle: String
)
