/*
 * Same ar and fr string pair as Title, used for SubTheme titles.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

data class TitleX (

	@SerializedName("ar") val ar : String,
	@SerializedName("fr") val fr : String
)
