package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Same fields as FinalPanierPaymentItem, yet an instance of one never equals an instance of the
 * other.
 */
data class FirstPanierPaymentItem(

    @field:c_2("id")
    val id: Int?,

    @field:c_2("prix")
    val prix: String?,

    @field:c_2("num")
    val num: String?,

    @field:c_2("description")
    val description: String?
) : Serializable
