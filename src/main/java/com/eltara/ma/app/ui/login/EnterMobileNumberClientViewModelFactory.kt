/*
 * Supplies a ViewModelProvider factory that ignores modelClass and returns the enter-mobile-number
 * client view model from the fragment's app component.
 */
package com.eltara.ma.app.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel

class EnterMobileNumberClientViewModelFactory(private val fragment: LoginFragment) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked, so a mismatched modelClass fails later, at the caller.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        fragment.getAppComponent().enterMobileNumberClientViewModel() as T
}
