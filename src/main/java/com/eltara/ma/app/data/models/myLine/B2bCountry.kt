/*
 * Gson-mapped country entry with an id, labelAr, labelFr and an integer ordre; every property is a
 * mutable var with a default.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

data class B2bCountry (@SerializedName("id") var id: String = "",
                       @SerializedName("labelAr") var labelAr: String = "",
                       @SerializedName("labelFr") var labelFr: String = "",
                       @SerializedName("ordre") var ordre: Int = 0)
