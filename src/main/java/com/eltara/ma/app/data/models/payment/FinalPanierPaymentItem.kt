/*
 * One payment line with an id, prix, num and description; with no defaults, Gson builds it without
 * a constructor, so missing keys stay null.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class FinalPanierPaymentItem(

    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("prix")
    val prix: String?,

    @field:SerializedName("num")
    val num: String?,

    @field:SerializedName("description")
    val description: String?
) : Serializable
