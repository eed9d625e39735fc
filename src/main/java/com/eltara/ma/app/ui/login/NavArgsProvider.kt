/*
 * Lazily supplies a fragment's arguments Bundle, read on each invoke.
 */
package com.eltara.ma.app.ui.login

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        // Missing arguments throw IllegalStateException.
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
