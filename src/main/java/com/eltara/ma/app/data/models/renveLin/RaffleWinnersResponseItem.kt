/*
 * One raffle winner entry from JSON, with category, earnedAt, icon, nowDate and titles in Arabic
 * and French.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class RaffleWinnersResponseItem(
    @SerializedName("categoryId")
    private var categoryId: String? = null,

    @SerializedName("earnedAt")
    var earnedAt: String? = null,

    @SerializedName("icon")
    var icon: String? = null,

    @SerializedName("nowDate")
    var nowDate: String? = null,

    @SerializedName("titleAr")
    var titleAr: String? = null,

    @SerializedName("titleFr")
    var titleFr: String? = null
)
