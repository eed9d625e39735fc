package com.eltara.ma.app.data.models.simType

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Self-referencing: subParcours holds more SubParcoursItem, so nesting depth is unbounded. Null
 * and empty are both possible for leaves.
 */
data class SubParcoursItem(
    @c_2("name") var name: String,
    @c_2("parcours") var parcours: String,
    @c_2("image") var image: String,
    @c_2("subtitle") var subtitle: String,
    @c_2("subParcours") var subParcours: MutableList<SubParcoursItem>? = mutableListOf(),
): Serializable
