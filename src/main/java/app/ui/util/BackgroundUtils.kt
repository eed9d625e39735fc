/*
 * Two helpers for views. One attaches a lifecycle observer to the nearest LifecycleOwner behind a
 * context. The other reduces a view background to a GradientDrawable.
 */
package app.ui.util

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ContextThemeWrapper
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun Context.addLifecycleObserver(observer: LifecycleObserver) {
    // Theme wrappers are unwrapped recursively through baseContext. Any other context that is not
    // a LifecycleOwner is ignored, and the observer is not added.
    when (this) {
        is LifecycleOwner -> lifecycle.addObserver(observer)
        is ContextThemeWrapper -> baseContext.addLifecycleObserver(observer)
        is androidx.appcompat.view.ContextThemeWrapper -> baseContext.addLifecycleObserver(observer)
    }
}

/**
 * Insets, ripples and layers are unwrapped to their inner or first drawable, and a state list to
 * its current drawable. A color becomes a new GradientDrawable that is not attached to any view.
 * Anything else throws.
 */
fun toGradientDrawable(drawable: Drawable): GradientDrawable = when (drawable) {
    is GradientDrawable -> drawable
    is ColorDrawable -> GradientDrawable().apply {
        setColor(drawable.color)
    }
    is InsetDrawable -> drawable.drawable?.let { d ->
        when (d) {
            is RippleDrawable -> toGradientDrawable(d.getDrawable(0))
            else -> toGradientDrawable(d)
        }
    } ?: throw RuntimeException("Error reading background... Use a shape or a color in xml!")
    is StateListDrawable -> {
        if (drawable.current is GradientDrawable) drawable.current as GradientDrawable
        else throw RuntimeException("Error reading background... Use a shape or a color in xml!")
    }
    is LayerDrawable -> toGradientDrawable(drawable.getDrawable(0))
    else -> throw RuntimeException("Error reading background... Use a shape or a color in xml!")
}
