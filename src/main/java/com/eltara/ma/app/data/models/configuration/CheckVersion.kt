package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POJO generic for check if version changed
 */
data class CheckVersion(@SerializedName("currentVersion")
                        var currentVersion: String? = "",
                        @SerializedName("versionStatus")
                        var versionStatus: String? = "",
                        @SerializedName("message")
                        var message: String? = "",
                        @SerializedName("positiveActionText")
                        var positiveActionText: String? = "",
                        @SerializedName("title")
                        var title: String? = "",
                        @SerializedName("negativeActionText")
                        var negativeActionText: String? = "",
                        @SerializedName("endpoint")
                        var endpoint: String? = "",
                        @SerializedName("versionConfig")
                        var configVersion: Long? = null) : Serializable{

}
