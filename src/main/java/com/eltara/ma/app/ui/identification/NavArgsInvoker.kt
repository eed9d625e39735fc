/*
 * Returns the fragment's arguments Bundle, read at each call, and throws IllegalStateException
 * when none were set.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsInvoker(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments ?:
        throw IllegalStateException("Fragment $fragment has null " +
                "arguments")
    }
}
