/*
 * Keeps string values by key and tells registered listeners about each put and removal. When
 * retainNulls is set, removed keys and JSON nulls stay in the map as NullValue markers. A map can
 * be copied, merged into a new map, and converted to and from JSONObject.
 */
package app.json

import java.util.HashMap

import org.json.JSONObject

class TypedMap(val retainNulls: Boolean = false) {
    val entries = HashMap<String, Value>()
    val listeners = mutableListOf<Listener>()

    /**
     * Copies the other map's entries but not its listeners, and takes retainNulls from the
     * argument rather than from the source map.
     */
    constructor(
        typedMap: TypedMap,
        retainNulls: Boolean = false
    ) : this(retainNulls) {
        entries.putAll(typedMap.entries)
    }

    interface Listener {
        fun onEntryAdded(key: String, value: Value)
        fun onEntryRemoved(key: String, value: Value)
    }

    sealed interface Value {
        object NullValue : Value
        data class StringValue(val value: String) : Value {
            override fun toString(): String = "StringType(value=$value)"
        }
    }

    /**
     * A null value goes to remove and returns null. Otherwise the value is stored before listeners
     * are called, so they see it in entries.
     */
    fun putString(key: String, value: String?): Value? {
        if (value == null) {
            remove(key)
            return null
        }
        val stringValue = Value.StringValue(value)
        entries[key] = stringValue
        listeners.forEach { it.onEntryAdded(key, stringValue) }
        return stringValue
    }

    fun remove(key: String) {
        val value = entries[key]
        // A key that holds NullValue also passes this check, so listeners get onEntryRemoved with
        // NullValue and, with retainNulls, the marker is put back.
        if (entries.containsKey(key) && value != null) {
            entries.remove(key)
            listeners.forEach { it.onEntryRemoved(key, value) }
            if (retainNulls) {
                entries[key] = Value.NullValue
            }
        }
    }

    /**
     * The argument's entries override this map's entries. Its NullValue entries are skipped unless
     * this map retains nulls, and the writes go straight to entries, so no listener is called.
     */
    fun merge(typedMap: TypedMap?): TypedMap {
        val result = TypedMap(this, retainNulls)
        typedMap?.entries?.forEach {
            if (it.value !is Value.NullValue || retainNulls) {
                result.entries[it.key] = it.value
            }
        }
        return result
    }

    fun toJson(): JSONObject {
        val result = JSONObject()
        entries.forEach {
            when (it.value) {
                is Value.NullValue -> result.put(it.key, JSONObject.NULL)
                is Value.StringValue -> result.put(it.key, (it.value as Value.StringValue).value)
            }
        }
        return result
    }

    companion object {
        /**
         * If [retainNulls] is true, a [Value.NullValue] can be used to indicate
         * that a value should be removed.
         */
        fun fromJson(
            json: JSONObject?,
            retainNulls: Boolean
        ) = TypedMap(retainNulls).apply {
            if (json != null) {
                json.keys()?.forEach {
                    if (json.isNull(it) && retainNulls) {
                        entries[it] = Value.NullValue
                    } else {
                        putString(it, json.getString(it))
                    }
                }
            }
        }
    }
}
