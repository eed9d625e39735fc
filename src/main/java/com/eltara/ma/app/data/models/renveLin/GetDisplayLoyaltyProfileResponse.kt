/*
 * Carries a loyalty profile read by Gson: club membership, level, points and raffle button
 * settings with Arabic and French titles.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys showRaffle and icon fill showRaffleButton and raffleIcon, and the button defaults
 * to shown when the key is absent.
 */
data class GetDisplayLoyaltyProfileResponse(
    @SerializedName("clubMember") var clubMember: Boolean? = false,
    @SerializedName("level") var level :String? = "",
    @SerializedName("points") var points:Int? = 0,
    @SerializedName("showRaffle") val showRaffleButton:Boolean? = true,
    @SerializedName("icon") val raffleIcon:String? = "",
    @SerializedName("raffleId") val raffleId:String? = "",
    @SerializedName("titleAr") val titleAr:String? = "",
    @SerializedName("titleFr") val titleFr:String? = ""
):Serializable
