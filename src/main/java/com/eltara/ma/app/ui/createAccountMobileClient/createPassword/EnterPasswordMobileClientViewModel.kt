/*
 * Runs mobile-client sign-up and publishes its state through result. signUp keeps the request,
 * publishes Loading, strips whitespace from the Base64Encoder value to form the bearer, calls the
 * repository and publishes the mapped result. It then stores the username and password under
 * "CLIENT_CREDENTIAL", whatever the result is. clearResult resets result to null, and the other
 * methods write preference entries.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.createPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.ClientRequest
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.repositories.PassWordRepository
import kotlinx.coroutines.Job
import session.Base64Encoder

class EnterPasswordMobileClientViewModel(
    private val repository: PassWordRepository
): BaseViewModel() {

    private val mutableResult = MutableLiveData<UiResult<ClientResponse>?>()
    val result: LiveData<UiResult<ClientResponse>?> = mutableResult

    fun clearResult() {
        // postValue delivers null later on the main thread, so it can land after a value set
        // directly in the meantime.
        mutableResult.postValue(null)
    }
     /**
      * Null until signUp runs, then the most recent request passed to it.
      */
     var clientRequest: ClientRequest? = null

    fun signUp(client: ClientRequest): Job = launchOnUi{
        clientRequest = client
        // Setting value directly requires the main thread, which launchOnUi is expected to
        // provide.
        mutableResult.value = UiResult.Loading
        val encoded = Base64Encoder.encodeInfoBase64()

        // the encoded value must not contain any whitespace
        val BEARER = encoded.replace("\\s".toRegex(), "")
        val result =
            repository.signUp(BEARER, client)


        mutableResult.value =  ResultMappers.toUiResult(result)
        PreferencesHolder.saveObject(
            LoginRequest(client.username,client.password),
            "CLIENT_CREDENTIAL"
        )
    }

    fun markBottomSheetAppeared(){

        PreferencesHolder.saveObject( false,"IS_APPEARED_BOTTOM_SHEET")
    }
    fun saveLastLoggedInUser(clientRequest: ClientRequest){
        PreferencesHolder.saveObject( clientRequest,"LAST_USER_LOGGED_IN")
    }

}
