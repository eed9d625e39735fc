/*
 * Meta title and description mapped by Gson; Serializable so enclosing Serializable models can
 * serialize it.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SEO(
    @SerializedName("metaDescription") val metaDescription: String,
    @SerializedName("metaTitle") val metaTitle: String
) : Serializable
