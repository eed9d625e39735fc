/*
 * Holds a line's status and SIM type. When Gson reads JSON into it, CheckLineStatusAdapter sets
 * the values.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.eltara.ma.app.common.design.baseenums.SIMType
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@JsonAdapter(CheckLineStatusAdapter::class)
data class CheckLineStatusResponse(
    var status: String? = "",
    var type: SIMType? = SIMType.SIM
) : Serializable
