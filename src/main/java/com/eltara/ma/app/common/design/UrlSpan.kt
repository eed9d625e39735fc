/*
 * Makes a text span clickable so that a tap opens url through an ACTION_VIEW intent, and draws the
 * span bold in the fandango color with no underline.
 */
package com.eltara.ma.app.common.design

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.eltara.ma.app.ColorRes

import androidx.core.content.ContextCompat

open class UrlSpan(
    private val context: Context,
    private val url: String
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * The superclass applies its default link styling first, and the three assignments below then
     * override it.
     */
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, ColorRes.fandango)
        ds.isUnderlineText = false
        ds.isFakeBoldText = true
    }
}
