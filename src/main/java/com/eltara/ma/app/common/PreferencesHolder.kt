/*
 * Keeps one app-wide SharedPreferences store and saves objects in it as Gson JSON strings under
 * string keys. The store is encrypted when it can be built, and a plain private file otherwise. It
 * is built lazily on first access and then cached, so setApplication must run before any read or
 * write. The typed readers parse the JSON under fixed keys afresh on each call. Most other members
 * are aliases that forward to getPreferences, saveObject, remove or get.
 */
package com.eltara.ma.app.common

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.gson.GsonBuilder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import logging.Logger

object PreferencesHolder {

    /**
     * Set only through setApplication; touching any preference before that makes this read throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Built once on the first value access and synchronized by default, so a later setApplication
     * call does not replace the store.
     */
    private val preferencesLazy: Lazy<SharedPreferences> = lazy { createPreferences() }

    private fun createPreferences(): SharedPreferences {
        return try {
            // Any exception while creating the key or the encrypted file is logged below, and a
            // plain file is returned instead; the two files are separate, so values saved in one
            // are not seen through the other.
            val key = MasterKey.Builder(application.applicationContext, "_androidx_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()
            EncryptedSharedPreferences.create(
                application.applicationContext,
                "secret_shared_prefs",
                key,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            Logger.tag("ModelPreferencesManager").logException(e)
            application.getSharedPreferences("PREFERENCES_MY_INWI", Context.MODE_PRIVATE)
        }
    }

    val accessToken: String
        get() {
            // Gson returns null for a null string, so with no saved user the token is empty rather
            // than an exception.
            val credentialsJson: String? =
                getPreferences().getString("connectedUser", null)
            val credentials: ClientResponse? =
                GsonBuilder().create().fromJson(credentialsJson, ClientResponse::class.java)
            return credentials?.accessToken ?: ""
        }

    val appConfiguration: AppConfiguration?
        get() {
            val configurationsJson: String? =
                getPreferences().getString("APP-Configuration3.26.1", null)
            return GsonBuilder().create()
                .fromJson(configurationsJson, AppConfiguration::class.java)
        }

    val phoneRegex: Regex
        get() {
            val configurationsJson: String? =
                getPreferences().getString("APP-Configuration3.26.1", null)
            val configurations: AppConfiguration? =
                GsonBuilder().create()
                    .fromJson(configurationsJson, AppConfiguration::class.java)
            // The built-in pattern is used when no configuration or phone pattern is saved; for
            // example, 0612345678 matches it and 0812345678 does not.
            return Regex(
                configurations?.appParams?.phoneRegex ?: "^0(5|6|7)[0-9]{8}$"
            )
        }

    fun getPreferences(): SharedPreferences {
        return preferencesLazy.value
    }

    /**
     * apply updates memory at once and writes to disk in the background; a null obj is stored as
     * the JSON text null, which get reads back as null.
     */
    fun saveObject(obj: Any?, key: String) =
        getPreferences().edit().putString(key, GsonBuilder().create().toJson((obj))
        ).apply()

    fun remove(key: String) =
        getPreferences().edit().remove(key).apply()

    val preferences: SharedPreferences
        /**
         * JvmName keeps this getter from clashing on the JVM with the getPreferences function
         * above.
         */
        @JvmName("preferences") get() = getPreferences()

    val mPreferences: SharedPreferences
        get() = getPreferences()

    fun sharedPreferences(): SharedPreferences = getPreferences()

    val instance: PreferencesHolder
        get() = this

    /** The signed-in user saved under "connectedUser", or null. */
    val user: ClientResponse?
        get() = get<ClientResponse>("connectedUser")

    val connectedUser: ClientResponse?
        get() = user

    fun getToken(): String = accessToken

    fun save(obj: Any?, key: String) = saveObject(obj, key)

    fun saveValue(obj: Any?, key: String) = saveObject(obj, key)

    fun remove2(key: String) = remove(key)

    /** Reads back a value that saveObject stored as JSON; null when absent. */
    inline fun <reified T> get(key: String): T? =
        GsonBuilder().create().fromJson(getPreferences().getString(key, null), T::class.java)

    inline fun <reified T> getObjectFromPreference(key: String): T? = get<T>(key)

    fun setApplication(application: Application) {
        PreferencesHolder.application = application
    }
}
