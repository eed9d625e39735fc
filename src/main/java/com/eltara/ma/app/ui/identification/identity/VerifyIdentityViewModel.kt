/*
 * Runs the SIM-swap identity check and publishes its progress through the result LiveData.
 * checkIdentitySimSwap is launched through launchOnUi and returns its Job. It posts Loading, calls
 * the repository with encoded device info and a Bearer header built from the token, then posts the
 * response converted by toUiResult. clearResult sets the value back to null so an observer does
 * not act again on a result it has already handled.
 */
package com.eltara.ma.app.ui.identification.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.simSwap.CheckIdentitySimSwapRequest
import com.eltara.ma.app.data.repositories.IdentityOcrRepository
import kotlinx.coroutines.Job
import session.Base64Encoder

class VerifyIdentityViewModel (
    private val repository: IdentityOcrRepository
) : BaseViewModel(){
    private val resultLiveData = MutableLiveData<UiResult<Any>?>()
    val result: LiveData<UiResult<Any>?> get() = resultLiveData

    private val resetLiveData = MutableLiveData<UiResult<*>?>()
    val reset: LiveData<UiResult<*>?> get() = resetLiveData

    fun checkIdentitySimSwap(request: CheckIdentitySimSwapRequest, token: String): Job = launchOnUi {
        // Loading is set before the suspending repository call, so observers see it until the
        // response replaces it.
        resultLiveData.value = UiResult.Loading
        // Encoded device info, stripped of all whitespace
        val info = Base64Encoder.encodeInfoBase64()
            .replace("\\s".toRegex(), "")
        val response = repository.postCheckIdentitySimSwap(info, "Bearer $token" , request)
        resultLiveData.value = response.toUiResult()
    }


    fun clearResult(){
        resultLiveData.value = null
    }

    fun clearReset(){
        resetLiveData.value = null
    }
}
