package app.json2

import org.json.JSONException
import org.json.JSONObject

interface JsonDeserializable {

    /**
     * Reverse json to a correct class.
     */
    @Throws(JSONException::class)
    fun parseObject(jsonObject: JSONObject): Any?

    /**
     * Reverse json string to a correct class.
     */
    fun parseString(json: String?): Any? {
        if (null == json) return null
        // Malformed JSON or any exception from parseObject yields null instead of propagating.
        return try {
            val jsonObject = JSONObject(json)
            parseObject(jsonObject)
        } catch (e: Exception) {
            null
        }
    }
}
