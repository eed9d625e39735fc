/*
 * Gson request body: nullable product type name plus a Filter list.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class Requestforfait(
    @SerializedName("productTypeName") val productTypeName: String?,
    @SerializedName("filters") val filters : List<Filter>)
