/*
 * Holds one Gson-read question: id, image, body and title.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName

/**
 * isExpanded starts false; Gson also sets private order.
 */
data class Question (

	@SerializedName("body") val body : Body,
	@SerializedName("id") val id : Int,
	@SerializedName("image") val image : String,
	@SerializedName("order") private val order : Int,
	@SerializedName("title") val title : Title,
	var isExpanded : Boolean = false
)
