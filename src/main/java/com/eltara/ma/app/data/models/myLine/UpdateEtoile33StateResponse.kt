package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are non-null, read-only, and mapped from same-named keys.
 */
data class UpdateEtoile33StateResponse(
    @c_2("status") val status: String,
    @c_2("message") val message: String
) : Serializable
