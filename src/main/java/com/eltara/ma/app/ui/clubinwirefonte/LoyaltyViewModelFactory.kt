/*
 * Supplies the loyalty profile view model from the app component found through the given page,
 * cast unchecked to the requested class.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class LoyaltyViewModelFactory(private val fragment: RenveLinAdvantagesListFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = getAppComponent(fragment)
        return appComponent.loyaltyProfileViewModel() as T
    }
}
