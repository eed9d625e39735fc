/*
 * Repeats the request's three keys and adds status and message, all Gson-mapped to the annotated
 * JSON names.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All five fields are declared non-null, yet Gson fills them by reflection, so an absent key can
 * still arrive as null.
 */
data class ActivateVasResponse(
    @SerializedName("mdn") var mdn: String,
    @SerializedName("offerCode") var offerCode: String,
    @SerializedName("vasServiceCode") var vasServiceCode: String,
    @SerializedName("status") var status: String,
    @SerializedName("message") var message: String,
) : Serializable
