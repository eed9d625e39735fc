/*
 * Has the same fields and keys as FinalPanierPaymentItem, and with no defaults any key absent from
 * the JSON leaves its field null.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FirstPanierPaymentItem(

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("prix")
    val prix: String?,

    @field:SerializedName("num")
    val num: String?,

    @field:SerializedName("description")
    val description: String?
) : Serializable
