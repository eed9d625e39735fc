/*
 * Holds a single reference number read from JSON under the key refNumber.
 */
package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class ReponseCash(
    @SerializedName("refNumber")
    var refNumber:String
)
