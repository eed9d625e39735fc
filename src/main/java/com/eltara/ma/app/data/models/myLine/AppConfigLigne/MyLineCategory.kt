/*
 * Gson-parsed category with an id, French and Arabic labels and an order; as a plain class, it
 * compares by identity.
 */
package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MyLineCategory(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("labelFr")
    val labelFr: String?,
    @SerializedName("labelAr")
    val labelAr: String?,
    @SerializedName("order")
    val order: Int?
) : Serializable
