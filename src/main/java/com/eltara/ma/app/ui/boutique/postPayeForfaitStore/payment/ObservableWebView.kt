/*
 * Passes each scroll change to an optional callback after the WebView's own handling, so the owner
 * can track the page offset; with no callback, it scrolls like a plain WebView.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.payment

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ObservableWebView: WebView  {
    var onScrollChangedCallback: ScrollCallback? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScroll(l, t, oldl, oldt)
    }

    /**
     * t and oldt are the new and previous vertical offsets.
     */
    interface ScrollCallback {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
