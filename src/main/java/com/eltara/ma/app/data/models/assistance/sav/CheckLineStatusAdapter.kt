/*
 * Turns the line-status JSON object into a CheckLineStatusResponse, reading only the status and
 * type keys. Gson calls it because the response class names it in its JsonAdapter annotation.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.eltara.ma.app.common.design.baseenums.SIMType
import java.lang.reflect.Type

class CheckLineStatusAdapter : JsonDeserializer<CheckLineStatusResponse> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CheckLineStatusResponse? {
        // A JSON null gives a null response instead of failing on asJsonObject below.
        if (json.isJsonNull) return null

        val jsonObject = json.asJsonObject
        var status: String? = null
        var type: SIMType? = null

        // Keys other than status and type fall through the when and are ignored.
        jsonObject.keySet().forEach { key ->
            when (key) {
                "status" -> status = jsonObject.get(key).asString
                "type" -> {
                    // ESIM and ESMD lines are both treated as eSIM, anything else as a physical SIM
                    type = if (jsonObject.get(key).asString == SIMType.ESIM.type || jsonObject.get(key)
                            .asString == SIMType.ESMD.type
                    ) {
                        SIMType.ESIM
                    } else {
                        SIMType.SIM
                    }
                }
            }
        }

        // Absent keys fall back to an empty status and SIM, so {"status":"x"} yields type SIM.
        return CheckLineStatusResponse(status ?: "", type ?: SIMType.SIM)
    }
}
