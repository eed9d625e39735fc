package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class MyLineViewModelFactory(private val fragment: MyLineFragment) :
    ViewModelProvider.Factory {
    
    /**
     * modelClass is ignored; only myLineViewModel() comes back, cast unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent()
            .myLineViewModel() as T
    }
}
