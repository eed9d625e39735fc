/*
 * Adds a View extension that passes the view and a nullable status to the Smartlook library.
 */
package app.smartlook

import android.view.View

import com.smartlook.y2_2

fun View.setSensitive(status: Boolean?) {
    y2_2.a_5.m().a(this, status)
}
