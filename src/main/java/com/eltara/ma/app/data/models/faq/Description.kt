/*
 * Theme's description: two strings Gson reads from keys ar and fr.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

data class Description (

	@SerializedName("ar") val ar : String,
	@SerializedName("fr") val fr : String
)
