package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Carries only the key, unlike InwiGameRequest, which also sends a status.
 */
class InwiParticipateRequest(
    @c_2("key") val key: String
) : Serializable
