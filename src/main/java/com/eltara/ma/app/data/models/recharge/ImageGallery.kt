/*
 * Gson-mapped gallery image entry whose four nullable string fields default to empty and keep the
 * JSON keys image, pos, typ and lab.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageGallery(

    @SerializedName("image")
    var image: String? = "",
    @SerializedName("pos")
    var pos: String? = "",
    @SerializedName("typ")
    var typ: String? = "",
    @SerializedName("lab")
    var lab: String? = ""
) : Serializable
