package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName as JsonName

/**
 * No defaults here, so all four fields must be supplied when an item is built.
 */
data class SubParcoursItem (
    @field:JsonName("name")
    val name: String,

    @field:JsonName("parcours")
    val parcours: String,

    @field:JsonName("image")
    val image: Int,

    @field:JsonName("subtitle")
    val subtitle: String
)
