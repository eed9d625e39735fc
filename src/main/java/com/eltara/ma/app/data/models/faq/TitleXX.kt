/*
 * Same ar and fr string pair, used as each Theme's title.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

data class TitleXX (

	@SerializedName("ar") val ar : String,
	@SerializedName("fr") val fr : String
)
