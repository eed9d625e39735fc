package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * POJO generic for check if version changed
 */
data class CheckVersionRequest(@c_2("dataHash")
                               var dataHash : String,
                               @c_2("tutorialHash")
                               var tutorialHash: String) : Serializable{

}
