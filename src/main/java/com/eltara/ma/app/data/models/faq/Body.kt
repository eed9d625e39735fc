package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the private ar field too; only fr is readable outside.
 */
data class Body (

	@SerializedName("ar") private val ar : String,
	@SerializedName("fr") val fr : String
)
