package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Only loyalties is non-nullable; isOpened is the sole var, so its open state can change after
 * construction.
 */
data class Category(
    @c_2("codeColor")
    val codeColor: String?,
    @c_2("descriptionAr")
    val descriptionAr: String?,
    @c_2("descriptionFr")
    val descriptionFr: String?,
    @c_2("disabled")
    val disabled: Boolean?,
    @c_2("icon")
    val icon: String?,
    @c_2("id")
    val id: String?,
    @c_2("labelAr")
    val labelAr: String?,
    @c_2("labelFr")
    val labelFr: String?,
    @c_2("loyalties")
    val loyalties: List<Loyalty>,
    @c_2("image")
    val image: Int?,
    @c_2("imageDisable")
    val imageDisable: Int?,
    @c_2("isOpened")
    var isOpened: Boolean?,
) : Serializable
