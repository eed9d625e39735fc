/*
 * Keeps a UUID string in shared preferences under the key UUID. generateUuid makes a random one
 * without storing it, so callers must pass it to saveUuid.
 */
package com.eltara.ma.app.util

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import java.util.UUID

object UuidStore {
    fun saveUuid(uuid: String) {
        PreferencesHolder.saveObject(uuid,"UUID")
    }

    fun getUuid(): String? {
        val sharedPreferences = PreferencesHolder.preferences

        val json: String? = sharedPreferences.getString( "UUID", null)
        // Returns null when nothing is stored, since Gson returns null for null input.
        return GsonBuilder().create().fromJson(json, String::class.java)
    }

    fun clearUuid() {
        PreferencesHolder.remove2( "UUID")
    }

    fun generateUuid(): String {
        // A random version 4 UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString()
    }

}
