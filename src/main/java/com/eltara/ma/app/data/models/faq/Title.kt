package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * Same keys as TitleX and TitleXX, but ar is private here.
 */
data class Title (

	@SerializedName("ar") private val ar : String,
	@SerializedName("fr") val fr : String
)
