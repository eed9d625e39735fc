/*
 * Rebuilds the choose-language navigation arguments from a Bundle; a missing isOnboarding key
 * falls back to true, so absent arguments are treated as onboarding.
 */
package com.eltara.ma.app.ui.chooseLanguage

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChooseLanguageFragmentArgs(
    val isOnboarding: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseLanguageFragmentArgs {
            bundle.classLoader = ChooseLanguageFragmentArgs::class.java.classLoader
            val isOnboarding = if (bundle.containsKey("isOnboarding")) bundle.getBoolean("isOnboarding") else true
            return ChooseLanguageFragmentArgs(isOnboarding)
        }
    }
}
