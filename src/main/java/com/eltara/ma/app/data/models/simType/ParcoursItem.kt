/*
 * Gson-mapped, Serializable record for one top-level parcours entry, holding display text, an
 * image and optional nested SubParcoursItem children.
 */
package com.eltara.ma.app.data.models.simType

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Built from Kotlin without subParcours, it starts as an empty mutable list, though the type still
 * allows null.
 */
data class ParcoursItem(
    @SerializedName("parcours") var parcours: String,
    @SerializedName("image") var image: String,
    @SerializedName("name") var name: String,
    @SerializedName("subtitle") var subtitle: String,
    @SerializedName("subParcours") var subParcours: MutableList<SubParcoursItem>? = mutableListOf(),
) : Serializable
