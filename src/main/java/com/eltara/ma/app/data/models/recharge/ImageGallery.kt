package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field defaults to an empty string, though null stays allowed.
 */
data class ImageGallery(

    @c_2("image")
    var image: String? = "",
    @c_2("pos")
    var pos: String? = "",
    @c_2("typ")
    var typ: String? = "",
    @c_2("lab")
    var lab: String? = ""
) : Serializable
