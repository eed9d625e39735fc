/*
 * Request body that carries only a key, written as the JSON field key.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class InwiParticipateRequest(
    @SerializedName("key") val key: String
) : Serializable
