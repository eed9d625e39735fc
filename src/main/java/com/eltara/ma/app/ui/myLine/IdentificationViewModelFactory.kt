/*
 * Supplies the identification view model from the app component reached through any Fragment, not
 * only MyLineFragment, casting it to T regardless of modelClass.
 */
package com.eltara.ma.app.ui.myLine

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent
import com.eltara.ma.app.ui.identification.IdentificationViewModel

class IdentificationViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .identificationViewModel() as T
    }
}
