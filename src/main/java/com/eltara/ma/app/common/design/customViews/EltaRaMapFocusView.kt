/*
 * Covers the whole view with a tinted overlay that leaves a clear circle at its center. onDraw
 * rebuilds the circle path on every frame from the current width and radiusScale, then clips the
 * canvas to everything outside that circle before filling it. setHighlighted swaps the tint
 * between two colour resources and forces a redraw.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.eltara.ma.app.ColorRes

import app.image.scaleAndRound

class EltaRaMapFocusView(context: Context, attrSet: AttributeSet) : View(context, attrSet) {

    private val maskPath = Path()
    private lateinit var circlePaint: Paint
    private lateinit var outlinePaint: Paint
    /**
     * Divides the hole's radius, so values above 1 shrink the hole. It is read only in onDraw, so
     * a change shows at the next redraw.
     */
    var radiusScale = 1f
    private var overlayColor = ColorRes.gray_700_60

    init {
        initPaints()
    }

    fun initPaints() {
        circlePaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
        outlinePaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
    }

    fun setHighlighted(active: Boolean) {
        overlayColor = if (active) ColorRes.red_500_60 else ColorRes.gray_700_60
        // Without invalidate, the new tint would wait for some other redraw.
        invalidate()
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        super.onDraw(canvas)
        maskPath.reset()
        // Radius is (width minus 32 scaled by density) divided by (radiusScale * 2). With width
        // 400, a scaled inset of 64 and radiusScale 1 it is 168; radiusScale 2 gives 84.
        maskPath.addCircle(
            (width / 2).toFloat(), (height / 2).toFloat(),
            (width - 32.scaleAndRound(resources.displayMetrics.density)).toFloat() / (radiusScale * 2f),
            Path.Direction.CW
        )
        // The inverse fill makes the path stand for everything outside the circle, so the clip
        // below leaves the hole untouched by drawColor.
        maskPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            (width - 32.scaleAndRound(resources.displayMetrics.density)) / 2f,
            circlePaint
        )
        canvas.drawPath(maskPath, outlinePaint)
        canvas.clipPath(maskPath)
        canvas.drawColor(ContextCompat.getColor(context, overlayColor))
    }
}
