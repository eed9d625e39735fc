/*
 * Request body that pairs a game key with a status string, named for Gson serialization.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InwiGameRequest(
    @SerializedName("key") val key: String, @SerializedName("status") val status: String
) : Serializable
