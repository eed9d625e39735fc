package com.eltara.ma.app.data.models.orderTracking

import eg.c_2
import java.io.Serializable

/**
 * steps starts as an empty list but is nullable, so callers still need a null check.
 */
data class OrderTrackingResponse(
    @c_2("steps")
    val steps: ArrayList<Step>? = arrayListOf()
) : Serializable
