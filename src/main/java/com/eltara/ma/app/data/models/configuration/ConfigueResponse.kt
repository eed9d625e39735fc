package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * POJO for configuration response
 */
data class ConfigueResponse(@c_2("max_allowed_items")
                            var maxItem: Int? = 0
                   ) : Serializable{

}
