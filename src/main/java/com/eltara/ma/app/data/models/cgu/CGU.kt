/*
 * Holds a Gson-mapped record with a tag and two text fields, all nullable and null by default.
 */
package com.eltara.ma.app.data.models.cgu

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CGU(
    @SerializedName("tag") var tag: String?=null,
    @SerializedName("textAr") var textAr: String?=null,
    @SerializedName("textFr") var textFr: String?=null
): Serializable
