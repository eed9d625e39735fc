package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * All four fields are non-null Strings and must be supplied together.
 */
data class PukResponse(

	@field:c_2("icc")
	val icc: String,

	@field:c_2("mdn")
	val mdn: String,

	@field:c_2("puk")
	val puk: String,

	@field:c_2("technology")
	val technology: String
) : Serializable
