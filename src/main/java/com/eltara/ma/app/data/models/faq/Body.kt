package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * Gson fills ar and fr.
 */
data class Body (

	@SerializedName("ar") val ar : String,
	@SerializedName("fr") val fr : String
)
