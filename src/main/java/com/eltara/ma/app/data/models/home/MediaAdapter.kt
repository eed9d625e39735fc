/*
 * Gson deserializer that turns a JSON object into a Media and tolerates absent, null or
 * non-primitive fields. It walks every key, keeps only type, url and duration, and ignores any
 * other key. It then fills in defaults, so a non-null result always has a type and a url.
 */
package com.eltara.ma.app.data.models.home

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class MediaAdapter : JsonDeserializer<Media> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Media? {
        if (json.isJsonNull)
            return null
        // A JSON array or primitive throws here, because only objects are expected.
        val jo = json.asJsonObject
        var type: MediaType? = null
        var duration: String? = null
        var url: String? = null
        val keys = jo.keySet()

        for (key in keys) {
            when (key) {
                "type" -> {
                    // Null or non-primitive values, such as nested objects or arrays, are skipped
                    // and leave the field unset, so the defaults below apply.
                    if (jo.get(key).isJsonNull) {
                    } else if (jo.get(key).isJsonPrimitive) {
                        val valueType = jo.getAsJsonPrimitive(key).asString
                        // Only an exact match with VIDEO's type string gives VIDEO; any other
                        // string, for example "photo", becomes IMAGE.
                        type = if (valueType == MediaType.VIDEO.type) {
                            MediaType.VIDEO
                        } else {
                            MediaType.IMAGE
                        }
                    }
                }
                "url" -> {
                    if (jo.get(key).isJsonNull) {
                    } else if (jo.get(key).isJsonPrimitive) {
                        url = jo.getAsJsonPrimitive(key).asString
                    }
                }
                "duration" -> {
                    if (jo.get(key).isJsonNull) {
                    } else if (jo.get(key).isJsonPrimitive) {
                        duration = jo.getAsJsonPrimitive(key).asString
                    }
                }
            }
        }

        // Images without a duration default to "15"; a missing type counts as an image
        return Media(
            duration = duration ?: if ((type ?: MediaType.IMAGE) == MediaType.IMAGE) "15" else "",
            type = type ?: MediaType.IMAGE,
            url = url ?: ""
        )
    }
}
