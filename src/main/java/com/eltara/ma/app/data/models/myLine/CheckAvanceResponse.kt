package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Declared non-nullable, unlike the nullable fields in the other models here.
 */
data class CheckAvanceResponse(
    @c_2("isEligible")
    val isEligible: Boolean
) : Serializable
