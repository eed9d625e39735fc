/*
 * Describes one item read by Gson from JSON: its id, whether it is permanent, its start and end as
 * both Long values and strings, and opened, counter and taken flags.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * This is a plain class, not a data class, so equals and toString are not generated.
 */
class KdoResponse(
    @SerializedName("id")
    var id :Int? = 0,
    @SerializedName("permanent")
    var permanent :Boolean? = false,
    @SerializedName("startIn")
    var startIn :Long? = 0,
    @SerializedName("endIn")
    var endIn :Long? = 0,
    @SerializedName("startDate")
    var startDate :String? = "",
    @SerializedName("endDate")
    var endDate :String? = "",
    @SerializedName("isOpened")
    var isOpened :Boolean? = false,
    @SerializedName("showCounter")
    var showCounter :Boolean? = false,
    @SerializedName("alreadyTaken")
    var alreadyTaken :Boolean? = false,
):Serializable
