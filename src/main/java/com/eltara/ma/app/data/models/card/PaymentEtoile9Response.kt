/*
 * Gson-mapped payment reply that carries only the refNumber string.
 */
package com.eltara.ma.app.data.models.card

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PaymentEtoile9Response(
        @SerializedName("refNumber") var refNumber: String

) : Serializable
