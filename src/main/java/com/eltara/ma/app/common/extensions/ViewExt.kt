/*
 * Extension and top-level helpers for Android views: Glide avatar loading with auth headers,
 * visibility and keyboard control, HTML link text, screen position, and slide or fade animations.
 * Both avatar loaders build the same header set from a stored client's access token and record the
 * outcome in AppState.loginState. The keyboard height listener follows its view's attach and
 * detach events, and the slide helpers share one duration constant.
 */
package com.eltara.ma.app.common.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.util.AppState
import session.Base64Encoder
import app.image.toHtmlSpanned
import com.eltara.ma.app.common.design.UrlSpan

/**
 * Fetches the avatar with no disk or memory caching, so every call hits the network again and a
 * changed avatar shows at once.
 */
fun loadAvatar(imageView: ImageView) {
    // Header values are read when the request is built, so a token stored after this call is not
    // used by this request.
    val headers = LazyHeaders.Builder()
        .addHeader("sdata", Base64Encoder.encodeInfoBase64())
        .addHeader("Authorization", "Bearer " + PreferencesHolder.get<ClientResponse>("connectedUser")?.accessToken)
        .build()

    val url = GlideUrl("https://ms-prod.example/api/ms-client/v1/get-avatar", headers)

    val listener: RequestListener<Drawable>?= object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Both callbacks return false, so Glide still does its own handling: it shows
            // R.drawable.avatar on failure and sets the image on success.
            AppState.loginState = false

            return false
        }
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            AppState.loginState = true

            return false
        }
    }
    // Requests are tied to the base context of MainActivity.activityInstance rather than to the
    // image view, so that instance must be set before this runs.
    Glide.with(MainActivity.activityInstance.baseContext)
        .load(url)
        .listener(listener)
        .transition(DrawableTransitionOptions.withCrossFade())
        .thumbnail(0.5f)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .error(R.drawable.avatar)
        .into(imageView)
}

/**
 * Same request as loadAvatar, but skipped when the view already shows a drawable, unless force is
 * true; passing force = true always reloads.
 */
fun loadAvatarIfNeeded(imageView: ImageView, force: Boolean = false,  context: Context) {
    val listener: RequestListener<Drawable>?= object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            AppState.loginState = false

            return false
        }
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: com.bumptech.glide.load.DataSource,
            isFirstResource: Boolean
        ): Boolean {
            AppState.loginState = true
            return false
        }
    }

    val headers = LazyHeaders.Builder()
        // all whitespace is stripped from the sdata value before it is sent
        .addHeader("sdata", Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""))
        .addHeader("Authorization", "Bearer " + PreferencesHolder.get<ClientResponse>("connectedUser")?.accessToken)
        .build()
    val url = GlideUrl("https://ms-prod.example/api/ms-client/v1/get-avatar", headers)
    // The model is stored before the check, so AppState.billingHelper is updated even when no
    // request is made.
    AppState.billingHelper = url
    val targetImageView = if (imageView.drawable == null || force) imageView else null
    if (targetImageView != null) {
        Glide.with(context)
            .load(AppState.billingHelper)
            .listener(listener)
            .transition(DrawableTransitionOptions.withCrossFade())
            .thumbnail(0.5f)
            .error(R.drawable.avatar)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(targetImageView)
    }
}
/**
 * Fraction of the root view height the hidden area must exceed to count as a keyboard, for example
 * 0.15 × 2000 px = 300 px.
 */
const val KEYBOARD_MIN_SIZE_RATIO = 0.15

/**
 * In milliseconds; used by slideUp and slideDown.
 */
const val KEYBOARD_ANIMATION_DURATION = 1000

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * A null url starts no request, so the view keeps whatever image it had.
 */
fun ImageView.loadImage(url: String?) {
    if (url != null)
        Glide.with(context).load(url).into(this)
}
fun ImageView.loadImageUri(url: String?) {
    // A null url is parsed as an empty Uri and passed to the loader anyway.
    GlideToVectorYou.init().with(context).load(Uri.parse(url?: ""), this)
}
fun TextView.setLinkedText(mainText: String?) {
    val text: CharSequence
    if (mainText != null) {
        // The cast throws ClassCastException if toHtmlSpanned returns a CharSequence that is not
        // Spannable.
        val spannable: Spannable = mainText.toHtmlSpanned() as Spannable
        text = spannable
        val spans: Array<URLSpan> = spannable.getSpans(0, text.length, URLSpan::class.java)
        for (urlSpan in spans) {
            val start: Int = spannable.getSpanStart(urlSpan)
            val end: Int = spannable.getSpanEnd(urlSpan)
            val flags: Int = spannable.getSpanFlags(urlSpan)
            val linkSpan = UrlSpan(context, urlSpan.url)
            // Each URLSpan is swapped for a UrlSpan over the same start, end and flags, so link
            // ranges and span behavior are kept while clicks go to UrlSpan.
            spannable.removeSpan(urlSpan)
            spannable.setSpan(linkSpan, start, end, flags)
        }
        isClickable = true
        highlightColor = Color.TRANSPARENT
        // Links only react to taps with LinkMovementMethod; the transparent highlight hides the
        // tap color.
        movementMethod = LinkMovementMethod.getInstance()
    } else {
        // Null input clears the text and leaves the clickable state and movement method as they
        // were.
        text = ""
    }
    this.text = text
}

fun View.hideKeyboard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Uses this view's window token, so the view must be attached for the hide to take effect.
    inputMethodManager.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.toggleKeyboard() {
    val inputMethodManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Shows the keyboard if hidden; otherwise hides it only when it was shown implicitly.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.getWindowVisibleTop(): Int {
    val r = Rect()
    getWindowVisibleDisplayFrame(r)
    // The visible frame's top, for example the status bar height when it is shown.
    return r.top
}

fun View.getScreenY(): Int {
    // The starting values are overwritten by getLocationOnScreen.
    val location = intArrayOf(10, 20)
    this.getLocationOnScreen(location)
    return location[1]
}

fun View.getBottomOnScreen(): Int {
    // Adds the view's bottom, which is measured within its parent, to its own screen y.
    return getScreenY() + this.bottom
}

fun View.setupKeyboardHeightListener(onCallback: (keyboardHeight: Int) -> Unit) {
    // The callback runs on every global layout pass while this view is attached, so it can report
    // the same height many times. It leaves the window with this view, so a setup called again for
    // a new view keeps no listener of an old one.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        val visibleArea = Rect()
        this.rootView.getWindowVisibleDisplayFrame(visibleArea)
        val totalHeight = this.rootView.rootView.height
        // Height hidden below the visible frame; with total 2000, a bottom of 1900 gives 100 (not
        // above 300, reports 0) and a bottom of 1200 gives 800 (reported).
        val keyboardHeight = totalHeight - visibleArea.bottom
        if (keyboardHeight > totalHeight * KEYBOARD_MIN_SIZE_RATIO) {
            onCallback(keyboardHeight)
        } else {
            onCallback(0)
        }
    }
    // onViewAttachedToWindow does not fire for an attachment that already happened, so an attached
    // view registers here directly.
    if (isAttachedToWindow) this.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnGlobalLayoutListener(listener)
        override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    })
}

fun View.fadeOut() {
    visible()
    // Reset to opaque so the fade always starts from full alpha, even when it is called again
    // partway through an earlier fade.
    alpha = 1f

    animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // GONE only after the fade ends, so the view stays in layout while it animates.
            gone()
        }
    })
}

fun View.slideUp(
    heightNegativeValue: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
    visible()
    // Starts heightNegativeValue pixels from its laid-out spot and moves back to it; a negative
    // value makes it rise from above.
    TranslateAnimation(0f, 0f, heightNegativeValue, 0f).apply {
        duration = KEYBOARD_ANIMATION_DURATION.toLong()
        // fillAfter keeps the final frame drawn after the animation ends.
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
                onAnimationRepeatCallback()
            }

            override fun onAnimationEnd(animation: Animation?) {
                onAnimationEndCallback()
            }

            override fun onAnimationStart(animation: Animation?) {
                onAnimationStartCallback()
            }
        })
        startAnimation(this)
    }
}

// Slide down the view
fun View.slideDown(
    heightPositiveValue: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
    // Moves from its laid-out spot by heightPositiveValue; visibility is not changed, and view
    // animations only move the drawing, not the view's layout bounds or touch area.
    TranslateAnimation(0f, 0f, 0f, heightPositiveValue).apply {
        duration = KEYBOARD_ANIMATION_DURATION.toLong()
        fillAfter = true
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
                onAnimationRepeatCallback()
            }

            override fun onAnimationEnd(p0: Animation?) {
                onAnimationEndCallback()
            }

            override fun onAnimationStart(p0: Animation?) {
                onAnimationStartCallback()
            }
        })
        startAnimation(this)
    }
}

fun isInteger(str: String): Boolean {
    return try {
        val i: Int = Integer.parseInt(str)
        // Prints the parsed value to standard output as a side effect.
        print(i)
        true
    } catch (e: NumberFormatException) {
        // Empty text, non-digits and values out of Int range (for example "3000000000") all return
        // false; a leading "+" parses.
        false
    }
}
