/*
 * Gives many interchangeable ways to reach the AppComponent held by EltaRaApplication, each
 * delegating to one of two extension functions, and builds a JSON object of channel, device,
 * language and journey fields.
 */
package app.di

import android.app.Activity
import android.os.Build
import androidx.fragment.app.Fragment
import app.image.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.eltara.ma.app.EltaRaApplication
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.UuidStore
import java.util.UUID

/**
 * The cast throws ClassCastException if the application is not EltaRaApplication.
 */
fun Activity.getAppComponent(): AppComponent =
    (application as EltaRaApplication).component

/**
 * requireActivity() throws IllegalStateException when the fragment is not attached, so call this
 * only while it is attached.
 */
fun Fragment.getAppComponent(): AppComponent =
    (requireActivity().application as EltaRaApplication).component

/**
 * Without the JvmName this top-level function would compile to the same JVM signature as the
 * Fragment.getAppComponent extension; the Activity overload and the property getters below are
 * renamed for the same reason.
 */
@JvmName("getAppComponentOf")
fun getAppComponent(fragment: Fragment): AppComponent = fragment.getAppComponent()

@JvmName("getAppComponentOf")
fun getAppComponent(activity: Activity): AppComponent = activity.getAppComponent()

val Fragment.appComponent: AppComponent
    @JvmName("appComponentOf") get() = getAppComponent()

val Activity.appComponent: AppComponent
    @JvmName("appComponentOf") get() = getAppComponent()

fun Fragment.appComponent(): AppComponent = getAppComponent()

/**
 * Renamed because the Fragment.appComponent() extension already compiles to
 * appComponent(Fragment).
 */
@JvmName("appComponentFor")
fun appComponent(fragment: Fragment): AppComponent = fragment.getAppComponent()

fun appComponent(activity: Activity): AppComponent = activity.getAppComponent()

val Fragment.injector: AppComponent
    @JvmName("injectorOf") get() = getAppComponent()

fun Fragment.injector(): AppComponent = getAppComponent()

@JvmName("injectorFor")
fun injector(fragment: Fragment): AppComponent = fragment.getAppComponent()

fun requireAppComponent(fragment: Fragment): AppComponent = fragment.getAppComponent()

fun obtainAppComponent(fragment: Fragment): AppComponent = fragment.getAppComponent()

object Injector {
    fun component(fragment: Fragment): AppComponent = fragment.getAppComponent()
}

/**
 * Each call creates a new uuid, while userJourneyUuid comes from UuidStore. The stored LANG value
 * is parsed as a JSON string, and a missing value yields null and falls back to fr. actionCode is
 * only added when non-empty, but userJourney always repeats the action code and becomes JSON null
 * when it is null.
 */
fun buildCommonParams(): JsonObject {
    val jsonObject = JsonObject()
    val code = ActionCodeStore.getActionCode()
    jsonObject.addProperty("channel", "Android")
    jsonObject.addProperty("uuid", UUID.randomUUID().toString())
    jsonObject.addProperty("application_origin", "myCarrier")
    jsonObject.addProperty(
        "language",
        GsonBuilder().create().fromJson<String>(
            PreferencesHolder.getPreferences().getString("LANG", null),
            String::class.java
        ) ?: "fr"
    )
    jsonObject.addProperty("appVersion", "3.26.1")
    jsonObject.addProperty("os", "Android")
    jsonObject.addProperty("osVersion", Build.VERSION.RELEASE)
    jsonObject.addProperty(
        "device",
        TextUtils.appendAll(Build.BRAND, arrayOf(Build.MODEL, AppState.getSelectedTitle().orEmpty()),"|")
    )
    if (!code.isNullOrEmpty()) {
        jsonObject.addProperty("actionCode", code)
    }
    jsonObject.addProperty("userJourneyUuid", UuidStore.getUuid())
    jsonObject.addProperty("userJourney", ActionCodeStore.getActionCode())

    return jsonObject
}
