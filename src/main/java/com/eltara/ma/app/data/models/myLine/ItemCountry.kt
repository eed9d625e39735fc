/*
 * Holds an id with two labels, filled by Gson and not Java-serializable.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

/**
 * The properties are private, so other classes cannot read them directly; Gson fills them by
 * reflection.
 */
data class ItemCountry(
    @SerializedName("id")
    private var id: String,
    @SerializedName("labelAr")
    private var labelAr: String,
    @SerializedName("labelFr")
    private var labelFr: String
)
