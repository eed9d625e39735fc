package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * POJO generic for check if version changed
 */
data class CheckVersion(@c_2("currentVersion")
                        var currentVersion: String? = "",
                        @c_2("versionStatus")
                        var versionStatus: String? = "",
                        @c_2("message")
                        var message: String? = "",
                        @c_2("positiveActionText")
                        var positiveActionText: String? = "",
                        @c_2("title")
                        var title: String? = "",
                        @c_2("negativeActionText")
                        var negativeActionText: String? = "",
                        @c_2("endpoint")
                        var endpoint: String? = "",
                        @c_2("versionConfig")
                        var configVersion: Long? = null) : Serializable{

}
