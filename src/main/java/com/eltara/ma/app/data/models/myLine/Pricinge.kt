/*
 * Carries price figures read from JSON, and every field is nullable with no default.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Callers must pass all four values, each possibly null.
 */
data class Pricinge(

	@field:SerializedName("regularPrice")
	val regularPrice: Float?,

	@field:SerializedName("finalPrice")
	val finalPrice: Float?,

	@field:SerializedName("additionalPrice")
	val additionalPrice: Float?,

	@field:SerializedName("additionalPriceType")
	val additionalPriceType: String?
) : Serializable
