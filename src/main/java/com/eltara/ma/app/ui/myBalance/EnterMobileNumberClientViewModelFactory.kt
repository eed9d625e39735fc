/*
 * Lets the balance screen get an EnterMobileNumberClientViewModel from the fragment's app
 * component. modelClass is ignored, so a request for any class gets the same object through an
 * unchecked cast.
 */
package com.eltara.ma.app.ui.myBalance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel

class EnterMobileNumberClientViewModelFactory (private val fragment: MyBalanceFragment): ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().enterMobileNumberClientViewModel() as T
    }

}
