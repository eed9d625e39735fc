/*
 * Runs CIN checks and a client-contact lookup against the repository and exposes their outcomes as
 * two LiveData streams. Each check method sets Loading on cinResult, builds an encoded sdata value
 * (whitespace stripped, except in checkCin) plus, where given, an Authorization header, calls one
 * repository method and publishes the mapped response. Because of this, each check overwrites the
 * previous one on the shared stream. getClientContactInfo follows the same pattern on
 * clientContact, and clearResults sets both streams to null, so observers must tolerate null.
 */
package com.eltara.ma.app.ui.createAccountWithCin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.profile.CheckCinRemoveRequest
import com.eltara.ma.app.data.repositories.CheckCinRepository
import session.Base64Encoder
import kotlinx.coroutines.Job

class EnterCinViewModel (private val repository: CheckCinRepository) : BaseViewModel(){

    /**
     * Shared by all five check methods; each call replaces whatever value the previous one left.
     */
    private val mutableCinResult = MutableLiveData<UiResult<OtpToken>>()
    val cinResult: LiveData<UiResult<OtpToken>> = mutableCinResult

    private val mutableClientContact = MutableLiveData<UiResult<GetContactClientContactResponse>>()
    val clientContact: LiveData<UiResult<GetContactClientContactResponse>> = mutableClientContact


    fun checkCin(request : CheckCinRequest): Job {
        return launchOnUi {
            mutableCinResult.setValue(UiResult.Loading)

            val wifi = Base64Encoder.encodeInfoBase64()

            val response = repository.checkCin(wifi, request)

            // postValue hands the result to the main thread later instead of setting it at once,
            // unlike the setValue used by the other check methods.
            mutableCinResult.postValue(ResultMappers.toUiResult(response))
        }
    }

    fun checkCinChangeForfait(request : CheckCinRemoveRequest,token:String): Job {
        return launchOnUi {
            mutableCinResult.setValue(UiResult.Loading)

            val tok: HashMap<String, String> = HashMap()
            // The Bearer prefix is added here, so the token is expected to arrive without one.
            tok["Authorization"] = "Bearer $token"
            tok["sdata"] = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            val response = repository.checkChangeOffer(tok, request)

            mutableCinResult.setValue(ResultMappers.toUiResult(response))
        }
    }

    fun checkCinHandleConnexionMode(authorization: String?,request : CheckCinRequest): Job {
        return launchOnUi {
            mutableCinResult.setValue(UiResult.Loading)

            val wifi = Base64Encoder.encodeInfoBase64()

            // sdata is always sent, with whitespace stripped as in the other header maps.
            val headers: MutableMap<String, String> = hashMapOf("sdata" to wifi.replace("\\s".toRegex(), ""))

            // Authorization is added only when it is non-null and non-empty, and it is sent
            // exactly as given, with no Bearer prefix; for example, null yields a map holding only
            // sdata.
            if (!authorization.isNullOrEmpty()) {
                headers["Authorization"] = authorization
            }

            val response = repository.checkCinLigneMangement(headers, request)

            mutableCinResult.postValue(ResultMappers.toUiResult(response))
        }
    }

    fun checkCinLigneMangment(request : CheckCinRequest,token: String): Job {
        return launchOnUi {
            mutableCinResult.setValue(UiResult.Loading)
            val tok: HashMap<String, String> = HashMap()
            tok["Authorization"] = "Bearer $token"
            tok["sdata"] = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            val response = repository.checkCinLigneMangement(tok, request)

            mutableCinResult.setValue(ResultMappers.toUiResult(response))
        }
    }

    fun checkCinLigneMangmentRemove(request : CheckCinRemoveRequest,token: String): Job {
        return launchOnUi {
            mutableCinResult.setValue(UiResult.Loading)
            val tok: HashMap<String, String> = HashMap()
            tok["Authorization"] = "Bearer $token"
            tok["sdata"] = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")

            val response = repository.checkRemoveAccount(tok, request)

            mutableCinResult.setValue(ResultMappers.toUiResult(response))
        }
    }

    /**
     * Writes to clientContact rather than cinResult, so it leaves the check results untouched.
     */
    fun getClientContactInfo(otpToken: String, stringPhoneNumber: String): Job {
        return launchOnUi {
            mutableClientContact.setValue(UiResult.Loading)
            val sData = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
            val requestData = GetClientContactRequest(otpToken, stringPhoneNumber)

            val response = repository.getClientContactInfo(sData, requestData)

            mutableClientContact.setValue(ResultMappers.toUiResult(response))
        }
    }

    /**
     * Null is a deliberate value here, so observers of either stream receive null after this call.
     */
    fun clearResults() {
        mutableCinResult.setValue(null)
        mutableClientContact.setValue(null)
    }
}
