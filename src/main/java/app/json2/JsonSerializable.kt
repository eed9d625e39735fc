/*
 * Declares one contract: an object that produces its own JSONObject form.
 */
package app.json2

import org.json.JSONObject

interface JsonSerializable {
    fun toJson(): JSONObject
}
