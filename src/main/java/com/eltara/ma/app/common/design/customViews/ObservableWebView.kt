package com.eltara.ma.app.common.design.customViews

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView :
    WebView {
    private var scrollCallback: ScrollChangedCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * The WebView's own scroll handling runs first; with no callback set nothing else happens.
     * Values are pixel origins, new then old.
     */
    override fun onScrollChanged(l: Int, t: Int, ol: Int, ot: Int) {
        super.onScrollChanged(l, t, ol, ot)
        if (scrollCallback != null) {
            scrollCallback!!.onScrolled(l, t, ol, ot)
        }
    }

    /**
     * Passing null stops notifications.
     */
    fun setOnScrollChangedCallback(listener: ScrollChangedCallback?) {
        scrollCallback = listener
    }

    fun getOnScrollChangedCallback() = scrollCallback

    interface ScrollChangedCallback {
        /**
         * @param x         Current horizontal scroll origin, unit is px
         * @param y         Current vertical scroll origin, unit is px
         * @param oldX      Previous horizontal origin, unit is px
         * @param oldY      Previous vertical origin, unit is px
         * @see View.onScrollChanged
         */
        fun onScrolled(x: Int, y: Int, oldX: Int, oldY: Int)
    }
}
