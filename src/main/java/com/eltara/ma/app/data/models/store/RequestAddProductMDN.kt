/*
 * Gson request body pairing a quantity with a list of CustomOption.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName

data class RequestAddProductMDN(@SerializedName("qty") val qty: Int, @SerializedName("custom_options") var customOptions : ArrayList<CustomOption>)
