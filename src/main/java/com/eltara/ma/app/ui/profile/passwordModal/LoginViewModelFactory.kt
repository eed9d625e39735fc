/*
 * Supplies the login view model to the success bottom sheet by asking that fragment's app
 * component for it, whatever model class is requested.
 */
package com.eltara.ma.app.ui.profile.passwordModal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class LoginViewModelFactory(
    private val fragment: SuccessTouchIdBottomSheetFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val appComponent = fragment.getAppComponent()

        return appComponent.loginViewModel() as T
    }

}
