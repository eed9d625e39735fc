/*
 * Gives the balance screen's ViewModelProvider the CallViewModels from the given fragment's app
 * component, for whatever class is requested.
 */
package com.eltara.ma.app.ui.myBalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.home.CallViewModels

class CallViewModelFactory (private val fragment: MyBalanceFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().callViewModels() as T
    }

}
