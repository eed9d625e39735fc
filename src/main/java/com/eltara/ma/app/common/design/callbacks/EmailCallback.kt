/*
 * Single-method callback that is handed an email string through onEmailSubmitted.
 */
package com.eltara.ma.app.common.design.callbacks

interface EmailCallback {
    fun onEmailSubmitted(email: String)
}
