/*
 * Gson-mapped, Serializable node that nests itself through subParcours, so entries can form a tree
 * of any depth.
 */
package com.eltara.ma.app.data.models.simType

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Leaving out subParcours gives an empty list, which makes the node a leaf.
 */
data class SubParcoursItem(
    @SerializedName("name") var name: String,
    @SerializedName("parcours") var parcours: String,
    @SerializedName("image") var image: String,
    @SerializedName("subtitle") var subtitle: String,
    @SerializedName("subParcours") var subParcours: MutableList<SubParcoursItem>? = mutableListOf(),
): Serializable
