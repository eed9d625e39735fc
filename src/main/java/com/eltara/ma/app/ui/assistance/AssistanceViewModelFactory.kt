/*
 * Builds the assistance view model by asking the app component reached through the given fragment,
 * then casts it to whatever class was requested.
 */
package com.eltara.ma.app.ui.assistance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class AssistanceViewModelFactory(
    private val fragment: AssistanceFragment
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: java.lang.Class<T> ): T {
        val component = fragment.getAppComponent()
        val vm = component.provideAssistanceViewModel()
        return vm as T

    }
}
