package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * Same keys as TitleX and TitleXX.
 */
data class Title (

	@SerializedName("ar") val ar : String,
	@SerializedName("fr") val fr : String
)
