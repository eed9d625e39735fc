/*
 * Groups Gson-read questions under a TitleX title.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * Gson still fills private order.
 */
data class SubTheme (

	@SerializedName("order") private val order : Int,
	@SerializedName("questions") val questions : List<Question>,
	@SerializedName("title") val title : TitleX
)
