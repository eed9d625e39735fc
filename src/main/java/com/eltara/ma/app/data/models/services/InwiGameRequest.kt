package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both key and status are non-null. A Kotlin caller cannot pass null for either.
 */
class InwiGameRequest(
    @c_2("key") val key: String, @c_2("status") val status: String
) : Serializable
