/*
 * Page meta title and description mapped from JSON; absent keys default to empty strings.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SEO(@SerializedName("metaTitle") var metaTitle: String? = "", @SerializedName("metaDescription") var metaDescription: String? = "") : Serializable
