package app.json2

import org.json.JSONArray

object JsonUtils {

    /**
     * Reverse a [JsonSerializable]  class to JsonObject and make a JSON string.
     */
    fun toJsonString(obj: JsonSerializable): String {
        return obj.toJson().toString()
    }

    fun listToJson(list: List<JsonSerializable>): String {
        // An empty list gives "[]".
        val jsonArray = list.map {
            it.toJson()
        }
        return JSONArray(jsonArray).toString()
    }

    /**
     * Reverse the [json] to a [JsonDeserializable] class.
     */
    fun fromJson(json: String?, deserializable: JsonDeserializable): Any? {
        // Null, empty and unparsable input all give null, so callers cannot tell them apart.
        if (null == json || json.isEmpty()) return null
        return try {
            deserializable.parseString(json)
        } catch (e: Exception) {
            null
        }
    }
}
