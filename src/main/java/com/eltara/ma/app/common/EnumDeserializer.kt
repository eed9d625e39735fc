/*
 * Gson deserializer that maps a JSON string to the constant of the target enum class whose name
 * equals it, ignoring case. Empty input or a target type that is not a Class yields null, while a
 * string matching no constant makes first throw NoSuchElementException.
 */
package com.eltara.ma.app.common

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class EnumDeserializer<T : Enum<T>> : JsonDeserializer<Enum<*>> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Enum<*>? {
        val jsonValue = json?.asString?.takeIf { it.isNotEmpty() } ?: return null

        val enumClass = typeOfT as? Class<*> ?: return null

        // Use the class passed explicitly
        @Suppress("UNCHECKED_CAST")
        val clazz = enumClass as Class<Enum<*>>

        return clazz.enumConstants
            ?.first { it.name.equals(jsonValue, ignoreCase = true) }
    }}
