package app.image

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager

import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.balance.VoiceModelRequest

import kotlin.math.max

// ---- Insets ----

fun View.applyInsetsMargins(applyOnKeyboard: Boolean = false) {
    // This replaces any insets listener set earlier on this view.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyInsetsMarginsListener(applyOnKeyboard, view, windowInsets)
    }
}

fun applyInsetsMarginsListener(
    applyOnKeyboard: Boolean,
    view: View,
    windowInsets: WindowInsetsCompat
): WindowInsetsCompat {
    val navBarInset = windowInsets.getInsets(
        WindowInsetsCompat.Type.systemBars()
    )
    val imeInsets = if (applyOnKeyboard) windowInsets.getInsets(
        WindowInsetsCompat.Type.ime()
    ) else
        Insets.NONE
    // Views whose params carry no margins are left untouched, but the insets are still consumed.
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams
    if (params != null) {
        params.setMargins(
            navBarInset.left,
            navBarInset.top,
            navBarInset.right,
            max(navBarInset.bottom, imeInsets.bottom)
        )
        view.layoutParams = params
    }
    // CONSUMED stops the insets from reaching child views.
    return WindowInsetsCompat.CONSUMED
}

fun View.applyInsetsPadding(
    left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null,
    applyLeft: Boolean = true, applyTop: Boolean = true, applyRight: Boolean = true,
    applyBottom: Boolean = false
) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyPaddingListener(
            applyLeft, left, applyTop, top, applyRight, right, applyBottom, bottom,
            view, windowInsets
        )
    }
}

fun applyPaddingListener(
    applyLeft: Boolean,
    left: Int?,
    applyTop: Boolean,
    top: Int?,
    applyRight: Boolean,
    right: Int?,
    applyBottom: Boolean,
    bottom: Int?,
    view: View,
    insets: WindowInsetsCompat
): WindowInsetsCompat {
    val padding = insets.getInsets(
        WindowInsetsCompat.Type.systemBars()
    )
    // An explicit value overrides the inset. A disabled side is forced to 0, overwriting any
    // padding set in XML.
    view.setPadding(
        if (applyLeft) left ?: padding.left else 0,
        if (applyTop) top ?: padding.top else 0,
        if (applyRight) right ?: padding.right else 0,
        if (applyBottom) bottom ?: padding.bottom else 0,
    )
    return WindowInsetsCompat.CONSUMED
}
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // PackageInfoFlags exists from API 33. Both overloads throw NameNotFoundException for an
    // absent package.
    return if (Build.VERSION.SDK_INT >= 33) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}




fun FragmentManager.removeFragmentByTag(tag: String) {
    val myFragment = this.findFragmentByTag(tag)
    if (myFragment != null) {
        // commit() runs later and throws if the state is already saved, so the fragment can still
        // be found right after this call.
        beginTransaction()
            .remove(myFragment)
            .commit()
    }
}


fun Activity.setLightStatusBars(enable: Boolean) {
    val window = this.window
    val wic = WindowCompat.getInsetsController(window, window.decorView)
    // True gives dark icons for light backgrounds.
    wic.isAppearanceLightStatusBars = enable
}

/**
 * Convert a [Category] to the API [VoiceModelRequest].
 *
 * Mapping (category.unit → apiUnit):
 * - `dhs`      → `cent`
 * - `sms`      → `sms`
 * - `octet`    → `byte`
 * - `secondes` → `voice`
 * - `minutes`  → `voice` (value × 60, converted to seconds)
 */
fun Category.toVoiceModelRequest(): VoiceModelRequest {
    // The value is parsed as a Double and then truncated, e.g. "12.7" gives 12. Null or
    // unparseable input gives 0.
    val longValue = balanceValue?.toDoubleOrNull()?.toLong() ?: 0L

    val (apiUnit, apiValue) = when (unit) {
        "dhs"       -> "cent" to longValue
        "sms"       -> "sms"  to longValue
        "octet"     -> "byte" to longValue
        "secondes"  -> "voice" to longValue
        "minutes"   -> "voice" to longValue * 60L  // API expects seconds
        else        -> "" to 0L // Invalid input
    }

    // Override value if unlimited
    val finalValue = if (unlimited) -1L else apiValue

    // The name comes from nameFr in French and from nameAr otherwise.
    val locale = if (TextBindings.isFrench) nameFr else nameAr
    return VoiceModelRequest(apiUnit, finalValue, locale)

}

// Converts this dp value to pixels at the given display density, rounded to the nearest pixel.
fun Int.round(density: Float): Int = kotlin.math.round(this * density).toInt()
