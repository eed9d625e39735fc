/*
 * Gson-mapped category with French and Arabic labels and descriptions, its loyalties, enabled and
 * disabled image ids, and a mutable isOpened flag.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills fields by reflection, so a missing loyalties key can leave it null despite its
 * non-null type.
 */
data class Category(
    @SerializedName("codeColor")
    val codeColor: String?,
    @SerializedName("descriptionAr")
    val descriptionAr: String?,
    @SerializedName("descriptionFr")
    val descriptionFr: String?,
    @SerializedName("disabled")
    val disabled: Boolean?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("labelAr")
    val labelAr: String?,
    @SerializedName("labelFr")
    val labelFr: String?,
    @SerializedName("loyalties")
    val loyalties: List<Loyalty>,
    @SerializedName("image")
    val image: Int?,
    @SerializedName("imageDisable")
    val imageDisable: Int?,
    @SerializedName("isOpened")
    var isOpened: Boolean?,
) : Serializable
