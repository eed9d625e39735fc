/*
 * Gson models for one agency and its district, weekly schedules and opening hours, all
 * Serializable so they can travel whole between screens.
 */
package com.eltara.ma.app.data.models.agence

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AgenceResponseItem(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("district") var district: District? = null,
    @SerializedName("addressFr") var addressFr: String? = null,
    @SerializedName("addressAr") var addressAr: String? = null,
    @SerializedName("filters") var filters: List<String>? = null,
    @SerializedName("latitude") var latitude: String = "",
    @SerializedName("longitude") var longitude: String = "",
    @SerializedName("schedules") var schedules: List<Schedule>? = null,
    @SerializedName("phones") var phones: List<String>? = null
) : Serializable {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy,
     * and starts false.
     */
    var isSlected: Boolean = false
    /**
     * Also outside the constructor; AgenceSimplifier sets it to the item's index in the list when
     * it is built.
     */
    var position: Int = 0
}

data class District(
    @SerializedName("nameFr") var nameFr: String? = null,
    @SerializedName("nameAr") var nameAr: String? = null
) : Serializable

data class Schedule(
    @SerializedName("dayFr") var dayFr: String? = null,
    @SerializedName("dayAr") var dayAr: String? = null,
    @SerializedName("openingHours") var openingHours: List<OpeningHour>? = null
) : Serializable

data class OpeningHour(
    @SerializedName("opening") var opening: String? = null,
    @SerializedName("closing") var closing: String? = null
) : Serializable
