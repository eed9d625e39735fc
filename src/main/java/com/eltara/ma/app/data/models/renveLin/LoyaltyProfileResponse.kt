/*
 * Gson-mapped loyalty profile holding point balances, level and progress toward the next level, a
 * raffle flag and ID, bilingual titles, and a string-keyed map of level icons.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap

/**
 * Fields default to zero, false, empty strings or an empty map instead of null, and because every
 * parameter has a default, Gson can use the no-argument constructor so these defaults survive keys
 * missing from the JSON; an explicit JSON null still yields null.
 */
data class LoyaltyProfileResponse(

    @SerializedName("kdoPoints")
    var kdoPoints: Int? = 0,

    @SerializedName("statusPoints")
    var statusPoints: Int? = 0,

    @SerializedName("accountId")
    var accountId: String? = "",

    @SerializedName("level")
    var level: Int? = 0,

    @SerializedName("showRaffle")
    var showRaffle: Boolean? = false,

    @SerializedName("icon")
    var icon: String? = "",

    @SerializedName("titleAr")
    var titleAr: String? = "",

    @SerializedName("titleFr")
    var titleFr: String? = "",

    @SerializedName("raffleId")
    var raffleId: String? = "",

    @SerializedName("percentageToGetNextLevel")
    var percentageToGetNextLevel: Double? = 0.0,

    @SerializedName("levelsIcon")
    var levelsIcon: HashMap<String, String>? = HashMap()
) : Serializable
