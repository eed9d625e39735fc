/*
 * Provides the new-password screen's view model from the app's dependency component.
 */
package com.eltara.ma.app.ui.forgetPassword.newPassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class ViewModelFactory(private val fragment: ForgetPasswordNewPasswordFragment) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and the result is cast to T without a check.
        return fragment.getAppComponent().forgetPasswordNewPasswordViewModel() as T
    }
}
