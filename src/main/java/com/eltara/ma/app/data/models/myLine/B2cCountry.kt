/*
 * Has the same fields, keys and defaults as B2bCountry, but is kept as a separate type for B2c
 * data.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

data class B2cCountry (@SerializedName("id") var id: String = "",
                       @SerializedName("labelAr") var labelAr: String = "",
                       @SerializedName("labelFr") var labelFr: String = "",
                       @SerializedName("ordre") var ordre: Int = 0)
