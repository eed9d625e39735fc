/*
 * Gson request body holding only a nullable product type name.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class RequestPhoneNumber(@SerializedName("productTypeName") val productTypeName: String?)
