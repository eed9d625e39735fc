/*
 * Runs the one-time-password and contact-lookup requests through OtpRepository and reports each
 * request's progress on its own LiveData stream. Every call method follows the same path: it
 * launches through launchOnUi, publishes UiResult.Loading, builds an sdata value from
 * Base64Encoder, calls the repository and publishes the result converted with toUiResult. The
 * clear methods reset one stream to null.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.otp.CheckOTPRequestV2
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.repositories.OtpRepository
import kotlinx.coroutines.Job
import app.image.toBearerToken
import session.Base64Encoder

class EnterMobileNumberClientViewModel(
    private val repository: OtpRepository
) : BaseViewModel() {

    /**
     * Each request kind has a private mutable stream exposed read-only; a stream holds null after
     * clearing, Loading while a request runs, or the converted result.
     */
    private val sendOtpMutable = MutableLiveData<UiResult<*>?>()
    val sendOtpData: LiveData<UiResult<*>?> get() = sendOtpMutable
    private val checkContactMutable = MutableLiveData<UiResult<*>?>()
    val checkContactData: LiveData<UiResult<*>?> get() = checkContactMutable
    private val sendOtpV2Mutable = MutableLiveData<UiResult<*>?>()
    val sendOtpV2Data: LiveData<UiResult<*>?> get() = sendOtpV2Mutable
    private val checkOtpMutable = MutableLiveData<UiResult<*>?>()
    val checkOtpData: LiveData<UiResult<*>?> get() = checkOtpMutable
    private val checkOtpV2Mutable = MutableLiveData<UiResult<*>?>()
    val checkOtpV2Data: LiveData<UiResult<*>?> get() = checkOtpV2Mutable
    private val clientContactMutable = MutableLiveData<UiResult<*>?>()
    val clientContactData: LiveData<UiResult<*>?> get() = clientContactMutable

    /**
     * Uses setValue, so the clear methods must run on the main thread.
     */
    fun clearSendOtp() {
        sendOtpMutable.value = null
    }

    fun clearSendOtpV2() {
        sendOtpV2Mutable.value = null
    }

    fun clearCheckOtp() {
        checkOtpMutable.value = null
    }

    fun clearCheckOtpV2() {
        checkOtpV2Mutable.value = null
    }

    fun clearClientContact() {
        clientContactMutable.value = null
    }

    fun clearCheckContact() {
        checkContactMutable.value = null
    }

    var job: Job? = null

    override fun onCleared() {
        super.onCleared()
        // Cancels only a Job that was stored in job; the call methods return their jobs instead of
        // storing them.
        job?.cancel()
    }

    fun callCheckOTP(
        request: CheckOtp,
        token: String?
    ) = launchOnUi {
        // Set synchronously, so observers see Loading before the repository call starts.
        checkOtpMutable.value = UiResult.Loading
        // Removes every whitespace character, including line breaks, from the encoded text before
        // it is sent as the sdata header.
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val headers = hashMapOf("sdata" to sdata)
        // The Authorization header is added only for a non-null, non-empty token, so null or ""
        // sends the sdata header alone.
        if (!token.isNullOrEmpty()) headers["Authorization"] = token.toBearerToken()

        val result = repository.chkOtps(
            map = headers,
            checkOtp = request
        )

        checkOtpMutable.value = result.toUiResult()
    }

    fun callCheckOTPV2(
        authorization: String?,
        request: CheckOTPRequestV2
    ) = launchOnUi {
        checkOtpV2Mutable.value = UiResult.Loading

        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val result = repository.checkOtpV2(
            sData = sdata,
            authorization = authorization.takeIf { !it.isNullOrEmpty() }?.toBearerToken(),
            checkOTPRequestV2 = request
        )

        checkOtpV2Mutable.value = result.toUiResult()
    }

    fun checkContact(mdn: String) = launchOnUi {
        // Unlike the check methods, this uses postValue; if Loading and the result are both posted
        // before the main thread runs, observers may receive only the result.
        checkContactMutable.postValue( UiResult.Loading)
        val sdata = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
        val result = repository.checkMdn(sdata, mdn)
        checkContactMutable.postValue(result.toUiResult())
    }

    fun callSendOtp(phone: RequestOtp) = launchOnUi {
        sendOtpMutable.postValue(UiResult.Loading)
        val sdata = Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
        val result = repository.sendOtp(
            otpRequest = phone,
            sData = sdata
        )
        // Posted, so observers receive it asynchronously on the main thread.
        sendOtpMutable.postValue(result.toUiResult())
    }

    fun callSendOtpV2(
        authorization: String? = null,
        request : RequestOtpV2
    ) = launchOnUi {
        sendOtpV2Mutable.postValue(UiResult.Loading)
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val result = repository.sendOtpV2(
            sData = sdata,
            authorization = authorization.takeIf { !it.isNullOrEmpty() }?.toBearerToken(),
            otpRequest = request
        )
        sendOtpV2Mutable.postValue(result.toUiResult())
    }

    fun getClientContactInfo(
        otpToken: String,
        stringPhoneNumber: String
    ) = launchOnUi {

        clientContactMutable.postValue(UiResult.Loading)
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        // The phone number is sent as the request's username.
        val request = GetClientContactRequest(
            otpToken = otpToken,
            username = stringPhoneNumber
        )

        val result = repository.getClientContactInfo(sdata, request)
        clientContactMutable.postValue(result.toUiResult())
    }

    /**
     * Starts true and is never changed by this class.
     */
    var isEnabled = true



}
