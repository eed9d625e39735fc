package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * There are no defaults, so all four arguments must be given, though each may be null.
 */
data class FinalPanierPaymentItem(

    @field:c_2("id")
    val id: Int?,

    @field:c_2("prix")
    val prix: String?,

    @field:c_2("num")
    val num: String?,

    @field:c_2("description")
    val description: String?
) : Serializable
