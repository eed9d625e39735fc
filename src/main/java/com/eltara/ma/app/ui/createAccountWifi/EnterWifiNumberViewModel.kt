/*
 * Looks up a contact for a wifi number: getContact publishes Loading, sends a request built from
 * the number together with a whitespace-stripped encoded value, then publishes the mapped response
 * on one LiveData that clearResult resets to null.
 */
package com.eltara.ma.app.ui.createAccountWifi

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.repositories.GetContactRepository
import session.Base64Encoder
import kotlinx.coroutines.Job

class EnterWifiNumberViewModel (private val repository: GetContactRepository) : BaseViewModel(){

    private val mutableResult = MutableLiveData<UiResult<Any>>()
    val result: LiveData<UiResult<Any>> = mutableResult
    /**
     * Same object as result, so observers of either property see identical values.
     */
    val contactResult: LiveData<UiResult<Any>> = result


    fun getContact(wifiNumber:String): Job {
        return launchOnUi {
            mutableResult.setValue(UiResult.Loading)
            // The regex removes every whitespace character, line breaks included, from the encoded
            // value before sending.
            val wifi:String= Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val request = GetContactRequestModel(wifiNumber)

            val response = repository.getContact(wifi, request   )

            mutableResult.setValue(ResultMappers.toUiResult(response))
        }
    }

    fun clearResult() {
        mutableResult.setValue(null)
    }

}
