/*
 * Supplies the view model for entering a mobile client number, taken from the app component
 * reached through the fragment and cast to T without consulting modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel

class EnterMobileNumberClientViewModelFactory(private val fragment: MyLineFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .enterMobileNumberClientViewModel() as T
    }
}
