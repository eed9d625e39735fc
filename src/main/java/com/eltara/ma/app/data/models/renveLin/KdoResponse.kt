package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

/**
 * Unlike the other models, this is not a data class, so equals compares identity and no copy()
 * exists.
 */
class KdoResponse(
    @JsonKey("id")
    var id :Int? = 0,
    @JsonKey("permanent")
    var permanent :Boolean? = false,
    @JsonKey("startIn")
    var startIn :Long? = 0,
    @JsonKey("endIn")
    var endIn :Long? = 0,
    @JsonKey("startDate")
    var startDate :String? = "",
    @JsonKey("endDate")
    var endDate :String? = "",
    @JsonKey("isOpened")
    var isOpened :Boolean? = false,
    @JsonKey("showCounter")
    var showCounter :Boolean? = false,
    @JsonKey("alreadyTaken")
    var alreadyTaken :Boolean? = false,
):Serializable
