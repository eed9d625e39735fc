package com.eltara.ma.app.data.models.services

import eg.c_2
import java.io.Serializable

/**
 * Carries only the key, unlike InwiGameRequest, which also sends a status.
 */
class InwiParticipateRequest(
    @c_2("key") val key: String
) : Serializable
