package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import java.util.HashMap

/**
 * Fields default to zero, empty, false or an empty map, but stay nullable, so null is still
 * possible. HashMap keeps the class Serializable.
 */
data class LoyaltyProfileResponse(

    @c_2("kdoPoints")
    var kdoPoints: Int? = 0,

    @c_2("statusPoints")
    var statusPoints: Int? = 0,

    @c_2("accountId")
    var accountId: String? = "",

    @c_2("level")
    var level: Int? = 0,

    @c_2("showRaffle")
    var showRaffle: Boolean? = false,

    @c_2("icon")
    var icon: String? = "",

    @c_2("titleAr")
    var titleAr: String? = "",

    @c_2("titleFr")
    var titleFr: String? = "",

    @c_2("raffleId")
    var raffleId: String? = "",

    @c_2("percentageToGetNextLevel")
    var percentageToGetNextLevel: Double? = 0.0,

    @c_2("levelsIcon")
    var levelsIcon: HashMap<String, String>? = HashMap()
) : Serializable
