/*
 * Wraps the library ScratchView so touches reach it only when a listener is set and reports
 * isTouchEnabled() as true; other touches are refused, and a set listener learns of them through
 * onTouchBlocked(). The r() override also requires mRevealPercent to reach 0.45, and s() zeroes it
 * first.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.anupkumarpanwar.scratchview.ScratchView

class CustomScratchView : ScratchView {
    var listener: ScratchListener? = null

    //Variable to help determine when the scratch has been completed
    var mRevealPercent = 0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int) : super(
        context,
        attributeSet,
        style
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r: Boolean
        // With no listener, every touch is refused and there is no one to notify.
        if (listener != null && listener!!.isTouchEnabled()) {
            r = super.onTouchEvent(event)
        } else {
            r = false
            listener?.onTouchBlocked()
        }
        return r
    }

    override fun r(): Boolean {
        // The && short-circuits: at 0.44 the result is false and super.r() is never called, while
        // at 0.45 the result is whatever super.r() returns.
        return mRevealPercent >= 0.45 && super.r()
    }

    override fun s() {
        mRevealPercent = 0F
        super.s()
    }


    interface ScratchListener {
        fun isTouchEnabled(): Boolean
        fun onTouchBlocked()
    }
}
