/*
 * Helpers that inspect an Android Paint. solidColorOf finds the color the paint really produces,
 * hasComplexPaint tells whether anything beyond a plain color is set, and describePaint renders
 * the settings as text. All solidColorOf calls share one 1×1 bitmap and its canvas.
 */
@file:JvmName("PaintUtils")

package sdk.viewtypes

import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import util.formatColor

/**
 * Shared by every solidColorOf call, and each call overwrites the single pixel.
 */
val onePixelBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
val pixelCanvas = Canvas(onePixelBitmap)

fun Paint.solidColorOf(): Int =
    when {
        this.shader != null || this.colorFilter != null || this.maskFilter != null -> {
            // Draw a single pixel with this paint to resolve the effective color; the path effect
            // and stroke cap are reset meanwhile so that the pixel is fully covered.
            val pathEffect = this.pathEffect
            val strokeCap = this.strokeCap
            this.pathEffect = null
            this.strokeCap = Paint.Cap.BUTT
            // Cleared first because drawRect blends with what is already there, so a translucent
            // result would otherwise mix with the previous call's pixel.
            onePixelBitmap.setPixel(0, 0, Color.TRANSPARENT)
            pixelCanvas.drawRect(0f, 0f, 1f, 1f, this)
            // Restored so the caller's paint is left as it was before the draw.
            this.pathEffect = pathEffect
            this.strokeCap = strokeCap
            onePixelBitmap.getPixel(0, 0)
        }
        else -> color
    }

fun Paint.hasComplexPaint(): Boolean =
    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        this.blendMode.let {
            // A null mode or one of the four SRC modes does not count as complex. Below API 29
            // only the filters, path effect and shader are checked.
            it != null &&
                it != BlendMode.SRC &&
                it != BlendMode.SRC_IN &&
                it != BlendMode.SRC_OUT &&
                it != BlendMode.SRC_OVER
        }) ||
        this.colorFilter != null ||
        this.maskFilter != null ||
        this.pathEffect != null ||
        this.shader != null

fun Paint.describePaint(): String = "Paint(color: ${formatColor(color)}, blendMode: ${if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) blendMode else null}, colorFilter: ${this.colorFilter?.javaClass?.simpleName}, maskFilter: ${this.maskFilter?.javaClass?.simpleName}, pathEffect: ${this.pathEffect?.javaClass?.simpleName}, shader: ${this.shader?.javaClass?.simpleName}, style: $style, strokeWidth: $strokeWidth)"
