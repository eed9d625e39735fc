package app.image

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
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.gson.GsonBuilder
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.UrlSpan
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.util.AppState
import com.bumptech.glide.request.RequestListener
import session.Base64Encoder
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

fun View.slideIn(
    toYDelta: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
    // The view must be visible before the animation starts, or the slide would not be drawn.
    this.visibility = View.VISIBLE

    // The view starts toYDelta pixels off its place and moves back. fillAfter keeps it at the end
    // position.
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
 * Returns true only for text that parseInt accepts: an optional sign and decimal digits within Int
 * range. "3000000000", "1.5" and "" all give false.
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
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.show() {
    this.visibility = View.VISIBLE
}

val View.visibleTop get() = Rect().also(this::getWindowVisibleDisplayFrame).top

val View.absoluteBottom get() = (this.bottom + screenY)

val View.screenY
    get() = this.run {
        // getLocationOnScreen overwrites both slots with [x, y], so the starting values never
        // matter. Index 1 is the on-screen y.
        intArrayOf(10, 20).also(this::getLocationOnScreen)[1]
    }

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.fadeOut() {
    // Forcing the view visible and opaque first means the fade always runs from full alpha, even
    // if the view was hidden. It ends as GONE.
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
    anim.interpolator = DecelerateInterpolator()
    anim.duration = duration
    anim.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {

        }

        override fun onAnimationEnd(animation: Animation?) {
            // VISIBLE is applied only once the fade has finished.
            visibility = View.VISIBLE
            callback()
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    startAnimation(anim)
}

fun View.fadeOutInvisible(duration: Long, callback: () -> Unit) {
    val anim = AlphaAnimation(1.0f, 0.0f)
    anim.interpolator = AccelerateInterpolator()
    // The fade waits one full duration before starting, so the whole call takes twice the
    // duration: with 300 the view stays opaque until 300ms and is gone at 600ms.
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
    // A null url loads nothing and leaves the current image in place.
    url?.let {
        Glide.with(context).load(url).into(this)
    }
}

fun loadAvatar(imageView: ImageView, forceUpload: Boolean, context: Context) {
    val deviceParams  = LazyHeaders.Builder();
   // All whitespace is stripped from the encoded value so the header stays a single line.
   val requestBuilder = deviceParams.addHeader("sdata", Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "") ).also {

           val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
           // The result is cast to a nullable type because a missing saved user gives null here.
           val clientResponse = GsonBuilder().create().fromJson(json, ClientResponse::class.java) as ClientResponse?
           it.addHeader("Authorization", "Bearer " + clientResponse?.accessToken)

       }

    // The shared helper in AppState is replaced on every call, even when the image load below is
    // skipped.
    AppState.billingHelper = GlideUrl("https://ms-prod.backend.example/api/ms-client/v1/get-avatar",requestBuilder.build())

    // Only load into the view if it has no image yet, or when forced
    if (imageView.drawable == null || forceUpload) {
        Glide.with(context)
            .load(AppState.billingHelper)
            .listener(object : RequestListener<Drawable> {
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

    Glide.with(context)
        .load(Uri.parse(url.orEmpty())).into(this);
}

fun View.scaleIn(duration: Long, callback: () -> Unit) {
    // Grows from zero to full size around the view's centre (half its width and height).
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
    // A null html clears the text. Each URLSpan is replaced by a UrlSpan over the same range with
    // the same flags.
    text = html?.let {
        (it.toHtmlSpanned() as Spannable).apply {
            getSpans(0, length, URLSpan::class.java).forEach {
                val start = getSpanStart(it)
                val end = getSpanEnd(it)
                val flags = getSpanFlags(it)
                removeSpan(it)
                setSpan(UrlSpan(context, it.url), start, end, flags)
            }
            isClickable = true
            // A transparent highlight stops tapped links from showing the default press colour.
            highlightColor = Color.TRANSPARENT
            movementMethod = LinkMovementMethod.getInstance()
        }
    } ?: ""
}

fun View.addKeyboardVisibilityListener(onCallback: (Int) -> Unit) {
    // This runs on every layout pass of the whole window, and each call adds another listener, so
    // the callback can fire many times with the same height.
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        notifyKeyboardHeight(onCallback)
    }
}

private fun View.notifyKeyboardHeight(function: (Int) -> Unit) {
    val r = Rect()
    val rootView = this.rootView

    rootView.getWindowVisibleDisplayFrame(r)

    val usableHeightNow = r.bottom
    val usableHeightSansKeyboard = rootView.rootView.height
    val heightDifference = usableHeightSansKeyboard - usableHeightNow

    // Treat the gap as a keyboard only when it exceeds 15% of the root height. With a 2000px root,
    // a visible bottom of 1200 gives 800 (> 300), so 800 is reported, while a bottom of 1900 gives
    // 100 and 0 is reported.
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
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,InputMethodManager.HIDE_IMPLICIT_ONLY)
}

fun View.slideOut(
    toYDelta: Float,
    onAnimationStartCallback: () -> Unit = {},
    onAnimationEndCallback: () -> Unit = {},
    onAnimationRepeatCallback: () -> Unit = {}
) {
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
