/*
 * Always returns the LoyaltyProfileViewModel from the app component reached through the fragment,
 * whatever modelClass is asked for, cast unchecked to T.
 */
package com.eltara.ma.app.ui.renveLin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class LoyaltyProfileViewModelFactory(
    private val fragment: FinalPanierRenveLinFragment
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return fragment.getAppComponent()
            .getLoyaltyProfileViewModel() as T
    }
}
