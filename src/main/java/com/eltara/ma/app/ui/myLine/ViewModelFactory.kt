/*
 * Supplies the fragment's view model from the app component, returning the change-number view
 * model whatever class is requested.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class ViewModelFactory(
    private val fragment: FirstChangeNumberFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return fragment.getAppComponent().getChangeNumberViewModel() as T
    }
}
