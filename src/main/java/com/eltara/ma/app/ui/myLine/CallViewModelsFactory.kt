/*
 * Supplies the call view models from the app component reached through the fragment, casting it to
 * T without checking modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.home.CallViewModels

class CallViewModelsFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .callViewModels() as T
    }
}
