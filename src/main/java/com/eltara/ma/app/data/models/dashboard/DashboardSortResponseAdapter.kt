/*
 * Turns a JSON object into a DashboardSortResponse, upper-casing the English and French labels
 * while leaving the Arabic label as received; any element that is not an object yields null.
 */
package com.eltara.ma.app.data.models.dashboard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.Locale

class DashboardSortResponseAdapter : JsonDeserializer<DashboardSortResponse?> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
    ): DashboardSortResponse? {
        if (json.isJsonObject) {
            val jsonObject = json.asJsonObject
            val labelAr = jsonObject["labelAr"]?.asString
            // Locale.ROOT keeps the upper-casing independent of the device language.
            val labelEn = jsonObject["labelEn"]?.asString?.uppercase(Locale.ROOT)
            val labelFr = jsonObject["labelFr"]?.asString?.uppercase(Locale.ROOT)
            // A missing actionCode is passed to fromCode as an empty string.
            val actionCode = jsonObject["actionCode"]?.asString
         return DashboardSortResponse(
                DashboardSortActionCode.fromCode(actionCode ?: ""),
                labelAr,
               labelEn,
                labelFr
            )
        }
        return null

    }
}
