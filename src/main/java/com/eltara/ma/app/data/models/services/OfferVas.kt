package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * désigne un objet le contenue des informations relative au offers vas.
 */
data class OfferVas(
    @c_2("id") var id: Int?,
    @c_2("labelFr") var labelFr: String?,
    @c_2("labelAr") var labelAr: String?,
    @c_2("code") var code: String?,
    @c_2("price") var price: String?,
    @c_2("serviceProvider") var serviceProvider: String?,
    @c_2("section") var section: String?,
    @c_2("language") var language: String?,
    @c_2("icon") var icon: String?,
    @c_2("isSelected") var isSelected: Boolean?
) : Serializable
