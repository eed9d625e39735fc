package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The JSON keys showRaffle and icon map to showRaffleButton and raffleIcon. showRaffleButton
 * defaults to true, unlike clubMember.
 */
data class GetDisplayLoyaltyProfileResponse(
    @c_2("clubMember") var clubMember: Boolean? = false,
    @c_2("level") var level :String? = "",
    @c_2("points") var points:Int? = 0,
    @c_2("showRaffle") val showRaffleButton:Boolean? = true,
    @c_2("icon") val raffleIcon:String? = "",
    @c_2("raffleId") val raffleId:String? = "",
    @c_2("titleAr") val titleAr:String? = "",
    @c_2("titleFr") val titleFr:String? = ""
):Serializable
