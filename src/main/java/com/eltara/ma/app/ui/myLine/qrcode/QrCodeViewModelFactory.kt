/*
 * Returns the QR code view model from the fragment's app component and casts it to the requested
 * type, whatever modelClass is.
 */
package com.eltara.ma.app.ui.myLine.qrcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.getAppComponent

class QrCodeViewModelFactory(private val fragment: QrCodeRechargeFragment) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return fragment.getAppComponent().qrCodeViewModel() as T
    }
}
