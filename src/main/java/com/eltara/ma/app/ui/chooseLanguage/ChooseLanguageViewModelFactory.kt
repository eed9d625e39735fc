/*
 * Returns the app component's language view model whatever class is requested; the cast to T is
 * unchecked, so it only holds when LanguageViewModel is asked for.
 */
package com.eltara.ma.app.ui.chooseLanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class ChooseLanguageViewModelFactory(
    private val fragment: ChooseLanguageFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val languageViewModel = fragment.getAppComponent().languageViewModel()
        return languageViewModel as T
    }
}
