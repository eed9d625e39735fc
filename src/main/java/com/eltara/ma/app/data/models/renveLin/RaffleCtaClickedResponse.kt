/*
 * Maps the status key of a raffle CTA-click reply into icon.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

data class RaffleCtaClickedResponse(
    @SerializedName("status")
    private var icon: String? = null
)
