/*
 * Keeps one action code string in the shared preferences under the key ACTION_CODE, reading it
 * back through Gson and removing it on clear.
 */
package com.eltara.ma.app.util

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder

object ActionCodeStore {
    fun saveActionCode(actionCode: String) {
        PreferencesHolder.saveObject(actionCode,"ACTION_CODE")
    }

    fun getActionCode(): String? {
        val sharedPreferences = PreferencesHolder.preferences

        val json: String? = sharedPreferences.getString( "ACTION_CODE", null)
        // When nothing is stored, json is null and Gson returns null, so callers get null.
        return GsonBuilder().create().fromJson(json, String::class.java)
    }

    fun clearActionCode() {
        PreferencesHolder.remove2( "ACTION_CODE")
    }

}
