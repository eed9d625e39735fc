/*
 * Gson request body combining a nullable product type name with idForfait.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class RequestRouter(
    @SerializedName("productTypeName") val productTypeName: String?,
    @SerializedName("idForfait") val idForfait : Int
)
