package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field but toPublish has a default, so toPublish must always be passed. displayOrder is
 * kept as text, so any ordering by it compares strings, putting "10" before "2".
 */
data class Carousel(@c_2("imgUrl")
                    var imgUrl: String? = "",
                    @c_2("title")
                    var title: String? = "",
                    @c_2("description")
                    var description: String? = "",
                    @c_2("redirectionUrl")
                    var redirectionUrl: String? = "",
                    @c_2("redirectId")
                    var redirectId: String? = "",
                    @c_2("displayOrder")
                    var displayOrder: String? = "",
                    @c_2("tags")
                    var tags: String? = "",
                    @c_2("toPublish")
                    var toPublish: Boolean,
                    @c_2("bannerAr")
                    var bannerAr: String? = "",
                    @c_2("bannerFr")
                    var bannerFr: String? = "",
                    @c_2("screens")
                    var screens: List<String>? = emptyList()) : Serializable{

}
