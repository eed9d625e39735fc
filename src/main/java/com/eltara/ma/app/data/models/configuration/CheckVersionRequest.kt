package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POJO generic for check if version changed
 */
data class CheckVersionRequest(@SerializedName("dataHash")
                               var dataHash : String,
                               @SerializedName("tutorialHash")
                               var tutorialHash: String) : Serializable{

}
