/*
 * Extension helpers for views, windows, images and the keyboard, used across screens. Window-inset
 * listeners turn system bar and keyboard insets into margins or padding and consume them.
 * Animation helpers run one-shot view animations and pass their start and end to caller callbacks.
 * Glide helpers load images from URLs, from Uris, or from an authenticated avatar request whose
 * model and outcome are written into AppState. The remaining helpers show, hide and measure the
 * keyboard, render HTML with replaced link spans, and map a balance Category to a
 * VoiceModelRequest.
 */
package app.image

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.UrlSpan
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.data.models.balance.VoiceModelRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.util.AppState
import com.google.gson.GsonBuilder

import session.Base64Encoder

import kotlin.math.max

// ---- Insets ----

fun View.applyInsetsMargins(applyOnKeyboard: Boolean = false) {
    // Registering replaces any inset listener already set on this view, and each inset dispatch
    // recomputes the margins.
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        applyInsetsMarginsListener(applyOnKeyboard, view, windowInsets)
    }
}

/**
 * Sets all four margins from the system bar insets. When applyOnKeyboard is true, the bottom
 * margin takes the larger of the bar inset and the keyboard inset: a bar of 48 and a keyboard of
 * 800 give 800, and the margin drops back to 48 when the keyboard closes.
 */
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
    // Views whose layout params have no margins are left unchanged, but the insets are still
    // consumed.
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
    // Returning CONSUMED keeps these insets from reaching the view's children.
    return WindowInsetsCompat.CONSUMED
}

/**
 * Installs a listener that pads this view by the system bar insets, with a value override and an
 * on/off switch for each side; the bottom side is off by default.
 */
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
    // A disabled side gets 0, which overwrites any padding set in layout. An enabled side uses the
    // explicit value if one is given, otherwise the inset. For example, applyTop with top null and
    // a 63 px status bar gives top padding 63, while the default applyBottom false gives 0.
    view.setPadding(
        if (applyLeft) left ?: padding.left else 0,
        if (applyTop) top ?: padding.top else 0,
        if (applyRight) right ?: padding.right else 0,
        if (applyBottom) bottom ?: padding.bottom else 0,
    )
    return WindowInsetsCompat.CONSUMED
}
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int): PackageInfo {
    // API 33 and later take the flags wrapped in PackageInfoFlags; older versions take the same
    // bits as a plain int.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}




fun FragmentManager.removeFragmentByTag(tag: String) {
    val myFragment = this.findFragmentByTag(tag)
    // Does nothing when no fragment has the tag; commit schedules the removal instead of running
    // it at once.
    if (myFragment != null) {
        beginTransaction()
            .remove(myFragment)
            .commit()
    }
}


fun Activity.setLightStatusBars(enable: Boolean) {
    val window = this.window
    val wic = WindowCompat.getInsetsController(window, window.decorView)
    // True asks for dark status bar icons for a light background; false asks for light icons.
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
    // balanceValue is parsed as a double and truncated toward zero, so "12.9" becomes 12; null or
    // unparsable text gives 0.
    val longValue = balanceValue?.toDoubleOrNull()?.toLong() ?: 0L

    // Truncation happens before the minute conversion: "2.5" minutes becomes 2, then 120 seconds.
    // Any unit not listed gives an empty unit with value 0.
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

    // locale holds the French or Arabic category name, picked by TextBindings.isFrench, and is
    // passed as the request's third value.
    val locale = if (TextBindings.isFrench) nameFr else nameAr
    return VoiceModelRequest(apiUnit, finalValue, locale)

}

// Converts this dp value to pixels at the given display density, rounded to the nearest pixel.
fun Int.round(density: Float): Int = kotlin.math.round(this * density).toInt()


fun View.slideIn(
    toYDelta: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
    // Makes the view visible, then moves it from toYDelta pixels off its layout position back into
    // place over 1000 ms; fillAfter keeps the final transform.
    this.visibility = View.VISIBLE

    val anim = TranslateAnimation(0f, 0f, toYDelta, 0f)
    anim.duration = 1000
    anim.fillAfter = true

    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onAnimationStartCallback()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEndCallback()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            onAnimationRepeatCallback()
        }
    })


    startAnimation(anim)
}

/**
 * Accepts only what Integer.parseInt accepts, an optional sign followed by decimal digits within
 * Int range: "42" and "-7" pass, while "12.5", "" and "3000000000" fail.
 */
fun isNumeric(str: String): Boolean {
    var out = true
    try {
        val number = Integer.parseInt(str)
        print(number)
    } catch (e: NumberFormatException) {
        out = false
    }
    return out
}

fun View.hide() {
    // GONE also frees the view's layout space, while makeInvisible uses INVISIBLE, which keeps
    // that space.
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

/**
 * Top edge of the visible display frame of this view's window, which leaves out areas such as the
 * status bar.
 */
val View.visibleTop get() = Rect().also(this::getWindowVisibleDisplayFrame).top

/**
 * Adds the view's bottom edge, measured within its parent, to the view's on-screen y coordinate.
 */
val View.absoluteBottom get() = (this.bottom + screenY)

val View.screenY
    get() = this.run {
        // getLocationOnScreen overwrites both slots with x and y, so index 1 is the on-screen y.
        intArrayOf(10, 20).also(this::getLocationOnScreen)[1]
    }

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Asks the input method to close the keyboard for the window this view is attached to.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_IMPLICIT marks the request as not made explicitly by the user; the view is expected to
    // hold input focus.
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.fadeOut() {
    // Resets the view to visible and fully opaque, fades it to transparent over the animator's
    // default duration, and sets it GONE when the fade ends.
    show()
    alpha = 1f
    animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            hide()
        }
    })
}

/* Fades a view in for a given duration.
*/
fun View.fadeIn(duration: Long, callback: () -> Unit) {
    val anim = AlphaAnimation(0.0f, 1.0f)
    // The decelerate curve raises opacity quickly at first and slowly toward the end.
    anim.interpolator = DecelerateInterpolator()
    anim.duration = duration
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // Visibility becomes VISIBLE only once the fade has ended, just before callback runs.
            visibility = View.VISIBLE
            callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation(anim)
}

/**
 * Fades the view out on an accelerating curve, then leaves it INVISIBLE, so it keeps its layout
 * space, and runs callback.
 */
fun View.fadeOutInvisible(duration: Long, callback: () -> Unit) {
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.interpolator = AccelerateInterpolator()
    // startOffset delays the fade by the same length as the fade itself, so with duration 300 the
    // fade runs from 300 to 600 ms.
    anim.startOffset = duration
    anim.duration = duration;
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.INVISIBLE
            callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation(anim)
}

fun ImageView.loadUrlImage(url: String?) {
    // A null url skips the load and leaves the current image in place; Glide ties the request to
    // the view's context.
    url?.let {
        Glide.with(context).load(url).into(this)
    }
}

/**
 * Loads the current user's avatar into imageView with request headers, stores the request model in
 * AppState.billingHelper and records success or failure in AppState.loginState.
 */
fun loadAvatar(imageView: ImageView, forceUpload: Boolean, context: Context) {
    val deviceParams  = LazyHeaders.Builder();
   // All whitespace, including line breaks, is removed from the encoded value before it is sent as
   // the sdata header.
   val requestBuilder = deviceParams.addHeader("sdata", Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "") ).also {

           // The stored connectedUser JSON is parsed into a ClientResponse, whose accessToken goes
           // into the Bearer Authorization header.
           val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
           val clientResponse = GsonBuilder().create().fromJson(json, ClientResponse::class.java) as ClientResponse?
           it.addHeader("Authorization", "Bearer " + clientResponse?.accessToken)

       }

    // The GlideUrl is rebuilt and stored on every call, even when the load below is skipped.
    AppState.billingHelper = GlideUrl("https://ms-prod.backend.example/api/ms-client/v1/get-avatar",requestBuilder.build())

    // Only load into the view if it has no image yet, or when forced
    if (imageView.drawable == null || forceUpload) {
        // The memory cache is skipped while the disk cache keeps both source and decoded data, so
        // a reload reads from disk or the network instead of reusing an in-memory bitmap. The
        // placeholder shows until the half-size thumbnail or the full image arrives.
        Glide.with(context)
            .load(AppState.billingHelper)
            .listener(object : RequestListener<Drawable> {
                // Returning false from both callbacks lets Glide set the image or failure state
                // itself; the callbacks only record the outcome in AppState.loginState.
                override fun onResourceReady(drawable: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    AppState.loginState = true
                    return false
                }

                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    AppState.loginState = false
                    return false
                }


            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .thumbnail(0.5f)
            .placeholder(R.drawable.avatar)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(true)
            .into(imageView)
    }
}


fun ImageView.loadUriImage(url: String?) {

    // A null url is turned into an empty string before parsing, and unlike loadUrlImage the load
    // is still started.
    Glide.with(context)
        .load(Uri.parse(url.orEmpty())).into(this);
}

fun View.scaleIn(duration: Long, callback: () -> Unit) {
    // Grows the view from zero to full size around its center over duration, keeps the final scale
    // because fillAfter is set, and runs callback at the end.
    val anim = ScaleAnimation(
        0f, 1f,
        0f, 1f,
        Animation.RELATIVE_TO_SELF,
        0.5f, Animation.RELATIVE_TO_SELF, 0.5f
    )
    anim.fillAfter = true
    anim.duration = duration

    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {

        }
    })

    startAnimation(anim)
}

fun TextView.setHtmlText(html: String?) {
    // Null html sets empty text. Inside apply, the Spannable receives getSpans, removeSpan and
    // setSpan, while context, isClickable, highlightColor and movementMethod refer to the
    // TextView.
    text = html?.let {
        (it.toHtmlSpanned() as Spannable).apply {
            // Each URLSpan is replaced by a UrlSpan with the same range, url and flags.
            getSpans(0, length, URLSpan::class.java).forEach {
                val start = getSpanStart(it)
                val end = getSpanEnd(it)
                val flags = getSpanFlags(it)
                removeSpan(it)
                setSpan(UrlSpan(context, it.url), start, end, flags)
            }
            isClickable = true
            highlightColor = Color.TRANSPARENT
            // LinkMovementMethod sends taps to the link spans, and the transparent highlight hides
            // the pressed color on links.
            movementMethod = LinkMovementMethod.getInstance()
        }
    } ?: ""
}

fun View.addKeyboardVisibilityListener(onCallback: (Int) -> Unit) {
    // The global layout listener fires on every layout pass of the root view, so onCallback may
    // get the same height many times in a row.
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        notifyKeyboardHeight(onCallback)
    }
}

private fun View.notifyKeyboardHeight(function: (Int) -> Unit) {
    val r = Rect()
    val rootView = this.rootView

    rootView.getWindowVisibleDisplayFrame(r)

    val usableHeightNow = r.bottom
    // The root view's rootView is the root itself, so this is the full root height.
    val usableHeightSansKeyboard = rootView.rootView.height
    val heightDifference = usableHeightSansKeyboard - usableHeightNow

    // A gap above 15 percent of the root height counts as a keyboard. With a root of 2000 px, a
    // visible bottom at 1200 reports 800, while one at 1900 leaves a gap of 100, not above 300,
    // and reports 0.
    if (heightDifference > (usableHeightSansKeyboard * 0.15)){
        function(heightDifference)
    } else {
        function(0)
    }
}

/**
 * Toggles the soft keyboard.
 */
fun View.toggleKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // SHOW_FORCED applies when the keyboard is shown; HIDE_IMPLICIT_ONLY means it is hidden only
    // if it was not shown explicitly.
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.slideOut(
    toYDelta: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
    // Moves the view from its layout position to toYDelta pixels away over 1000 ms. fillAfter
    // keeps it drawn there, but its visibility and layout position do not change.
    val anim = TranslateAnimation(
        0f,
        0f,
        0f,
        toYDelta
    )
    anim.duration = 1000
    anim.fillAfter = true

    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            onAnimationStartCallback()
        }

        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEndCallback()
        }

        override fun onAnimationRepeat(animation: Animation?) {
            onAnimationRepeatCallback()
        }
    })

    startAnimation(anim)
}
