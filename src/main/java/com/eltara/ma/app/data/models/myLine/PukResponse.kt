/*
 * Maps a JSON response holding icc, mdn, puk and technology strings.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All four properties are read-only and declared non-null.
 */
data class PukResponse(

	@field:SerializedName("icc")
	val icc: String,

	@field:SerializedName("mdn")
	val mdn: String,

	@field:SerializedName("puk")
	val puk: String,

	@field:SerializedName("technology")
	val technology: String
) : Serializable
