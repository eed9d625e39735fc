/*
 * One Gson-read theme: description, icon, order, subThemes, title and string id.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields are var, so they stay reassignable after parsing.
 */
data class Theme (

	@SerializedName("description") var description : Description,
	@SerializedName("icon") var icon : String,
	@SerializedName("order") var order : Int,
	@SerializedName("subThemes") var subThemes : List<SubTheme>,
	@SerializedName("title") var title : TitleXX,
	@SerializedName("id") var id : String
): Serializable
