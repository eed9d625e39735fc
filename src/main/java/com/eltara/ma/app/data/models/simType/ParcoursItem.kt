package com.eltara.ma.app.data.models.simType

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Serializable, so every property type must be too; SubParcoursItem is. subParcours defaults to an
 * empty list but may still be null.
 */
data class ParcoursItem(
    @c_2("parcours") var parcours: String,
    @c_2("image") var image: String,
    @c_2("name") var name: String,
    @c_2("subtitle") var subtitle: String,
    @c_2("subParcours") var subParcours: MutableList<SubParcoursItem>? = mutableListOf(),
) : Serializable
