/*
 * Top-level wrapper: Gson fills themes from the JSON themes array.
 */
package com.eltara.ma.app.data.models.faq

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Faq (

	@SerializedName("themes") var themes : List<Theme>
): Serializable
