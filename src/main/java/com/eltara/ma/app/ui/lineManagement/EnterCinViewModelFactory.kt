/*
 * Supplies EnterCinViewModel from the fragment's appComponent, whatever class is requested, and
 * casts it to the requested type without a check.
 */
package com.eltara.ma.app.ui.lineManagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.appComponent

class EnterCinViewModelFactory(private val fragment: EnterCinAddLineFragment) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.appComponent.enterCinViewModel() as T
    }

}
