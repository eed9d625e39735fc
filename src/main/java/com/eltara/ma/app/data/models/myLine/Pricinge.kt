package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * All four prices are nullable with no defaults, so each must be passed.
 */
data class Pricinge(

	@field:c_2("regularPrice")
	val regularPrice: Float?,

	@field:c_2("finalPrice")
	val finalPrice: Float?,

	@field:c_2("additionalPrice")
	val additionalPrice: Float?,

	@field:c_2("additionalPriceType")
	val additionalPriceType: String?
) : Serializable
