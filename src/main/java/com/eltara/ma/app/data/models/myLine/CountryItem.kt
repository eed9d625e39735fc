/*
 * Models one country entry read by Gson, with labels and continent names in Arabic, French and
 * English. Its var fields hold per-item display state for the VoLTE country list.
 */
package com.eltara.ma.app.data.models.myLine

import com.eltara.ma.app.ui.myLine.volte.eums.VoLTECountriesItemViewType
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * id has no SerializedName, so Gson matches it by the property name; checked is read from the
 * isChecked key, and viewType defaults to COUNTRY.
 */
data class CountryItem(
    val id: Int? = null,
    @SerializedName("labelAr") val labelAr: String? = "",
    @SerializedName("labelFr") val labelFr: String? = "",
    @SerializedName("labelEn") val labelEn: String? = "",
    @SerializedName("continentFr") val continentFr: String? = "",
    @SerializedName("continentAr") val continentAr: String? = "",
    @SerializedName("continentEn") val continentEn: String? = "",
    @SerializedName("screens") val screens: List<String>? = emptyList(),
    @SerializedName("isChecked") var checked: Boolean? = false,
    @SerializedName("viewType") var viewType: VoLTECountriesItemViewType? = VoLTECountriesItemViewType.COUNTRY,
    @SerializedName("isSelected") var isSelected: Boolean? = false,
) : Serializable
