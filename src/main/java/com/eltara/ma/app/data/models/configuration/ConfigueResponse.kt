package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * POJO for configuration response
 */
data class ConfigueResponse(@SerializedName("max_allowed_items")
                            var maxItem: Int? = 0
                   ) : Serializable{

}
