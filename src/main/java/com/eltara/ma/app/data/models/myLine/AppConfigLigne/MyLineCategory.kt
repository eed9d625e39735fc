package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * Not a data class, so equality is by identity. Serializable because Maligne holds one.
 */
class MyLineCategory(
    @JsonName("id")
    val id: Int?,
    @JsonName("labelFr")
    val labelFr: String?,
    @JsonName("labelAr")
    val labelAr: String?,
    @JsonName("order")
    val order: Int?
) : Serializable
