/*
 * Describes one category with French and Arabic labels and descriptions, a color code, an icon,
 * disabled and expanded flags, and its gifts grouped under string keys.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each gifts key maps to a list, and expanded is serialized too.
 */
data class Categories(
    @SerializedName("id")
    var id: String? = "",
    @SerializedName("labelFr")
    var labelFr:String? = "",
    @SerializedName("labelAr")
    var labelAr: String? = "",
    @SerializedName("codeColor")
    var codeColor: String? = "",
    @SerializedName("disabled")
    var disabled: Boolean? = false,
    @SerializedName("descriptionAr")
    var descriptionAr:String? = "",
    @SerializedName("descriptionFr")
    var descriptionFr:String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("gifts")
    var gifts: Map<String, List<Gift>>? = emptyMap(),
    @SerializedName("expanded")
    var expanded:Boolean? = false
):Serializable
