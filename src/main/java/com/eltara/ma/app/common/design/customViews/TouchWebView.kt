/*
 * A WebView that, on each touch it receives, asks its ancestors to stop intercepting the gesture
 * and then handles the event as a normal WebView would; its three constructors match WebView's,
 * for creation from code or XML.
 */
package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TouchWebView : WebView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrSet: AttributeSet?) : super(context, attrSet)

    constructor(context: Context, attrSet: AttributeSet?, defStyleAttr: Int) : super(context, attrSet, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // keep parent views from intercepting touches meant for the web view
        this.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
