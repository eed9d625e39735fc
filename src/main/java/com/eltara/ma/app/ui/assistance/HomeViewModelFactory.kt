/*
 * Supplies HomeViewModel from the app component reached through the given fragment, returning it
 * for any requested class through an unchecked cast.
 */
package com.eltara.ma.app.ui.assistance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class HomeViewModelFactory(
    private val fragment: AssistanceFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: java.lang.Class<T>): T {
        val component = fragment.getAppComponent()
        val vm = component.provideHomeViewModel()
        return vm as T

    }
}
