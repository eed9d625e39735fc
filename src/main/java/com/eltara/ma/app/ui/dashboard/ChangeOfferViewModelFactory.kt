/*
 * Supplies the change-offer view model from the fragment's app component without consulting
 * modelClass, so the cast holds only when that model type is requested.
 */
package com.eltara.ma.app.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

internal class ChangeOfferViewModelFactory(
    private val fragment: Fragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.getAppComponent().changeOfferViewModel() as T
    }
}
