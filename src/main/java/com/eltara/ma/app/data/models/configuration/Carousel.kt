/*
 * Holds one carousel entry as a Gson-mapped data class, with each property bound to the JSON key
 * named in its annotation and the class marked Serializable for Java serialization.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property except toPublish is nullable and defaults to an empty string or empty list, so
 * Kotlin callers need pass only toPublish. displayOrder and tags stay raw strings.
 */
data class Carousel(@SerializedName("imgUrl")
                    var imgUrl: String? = "",
                    @SerializedName("title")
                    var title: String? = "",
                    @SerializedName("description")
                    var description: String? = "",
                    @SerializedName("redirectionUrl")
                    var redirectionUrl: String? = "",
                    @SerializedName("redirectId")
                    var redirectId: String? = "",
                    @SerializedName("displayOrder")
                    var displayOrder: String? = "",
                    @SerializedName("tags")
                    var tags: String? = "",
                    @SerializedName("toPublish")
                    var toPublish: Boolean,
                    @SerializedName("bannerAr")
                    var bannerAr: String? = "",
                    @SerializedName("bannerFr")
                    var bannerFr: String? = "",
                    @SerializedName("screens")
                    var screens: List<String>? = emptyList()) : Serializable{

}
