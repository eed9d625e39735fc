/*
 * Sends the convertin activation and catalog requests through the repository inside launchOnUi
 * coroutines and exposes their outcomes as nullable UiResult LiveData. Each call first sets result
 * to Loading. The catalog outcome then goes to result, and the activation outcome goes to status.
 * The clear methods reset a stream to null once its value has been consumed.
 */
package com.eltara.ma.app.ui.convertin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.myLine.ActivateConvertinRequest
import com.eltara.ma.app.data.repositories.ConvertinRepository
import kotlinx.coroutines.Job
import session.Base64Encoder

class ConvertinViewModel(private val repository: ConvertinRepository) : BaseViewModel() {

    private val mutableResult = MutableLiveData<UiResult<*>?>()
    val result: LiveData<UiResult<*>?>
        get() = mutableResult

    private val mutableStatus = MutableLiveData<UiResult<*>?>()
    val status: LiveData<UiResult<*>?> get() = mutableStatus

    fun callActivateConvertin(
            authorization: String,
            mdnSegmentation: String,
            request: ActivateConvertinRequest): Job = launchOnUi {
        mutableResult.value = UiResult.Loading
        // All whitespace is stripped from the encoded info so that line breaks in the Base64 text
        // never reach the request, and both tokens get a Bearer prefix.
        val result = repository.activateConvertin(
                Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                "Bearer $authorization",
                "Bearer $mdnSegmentation",
                request)
        mutableStatus.value = result.toUiResult()
    }

    fun callGetConvertinCatalog(
        authorization: String,
        mdnSegmentation: String
        ): Job = launchOnUi {
        mutableResult.value = UiResult.Loading
        val result = repository.getConvertinCatalog(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "Bearer $authorization",
            "Bearer $mdnSegmentation")
        mutableResult.value = result.toUiResult()
    }


    fun clearStatus() {
        // Null means there is nothing to show, which is why both streams carry a nullable
        // UiResult.
        mutableStatus.value = null
    }

    fun clearResult() {
        mutableResult.value = null
    }
}
