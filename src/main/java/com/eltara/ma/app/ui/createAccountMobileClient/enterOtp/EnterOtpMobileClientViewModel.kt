/*
 * Gives the code screen one LiveData per server call, each started in a coroutine through
 * BaseViewModel.launchOnUi. A call publishes Loading, waits for the repository, then publishes the
 * response converted by toUiResult; each request carries the sdata value from Base64Encoder with
 * every whitespace character removed. The fragment observes checkOtpData, otpRequestData and
 * contactInfoData, and the clear methods reset values to null so a result is not acted on again.
 */
package com.eltara.ma.app.ui.createAccountMobileClient.enterOtp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.repositories.OtpRepository
import kotlinx.coroutines.Job
import retrofit2.Response
import session.Base64Encoder

class EnterOtpMobileClientViewModel(
    private val repository: OtpRepository
) : BaseViewModel() {
    private var currentJob: Job? = null

    private val checkOtpResult = MutableLiveData<UiResult<OtpToken>?>()
    /**
     * Adds the caller's access token as a Bearer Authorization header beside sdata; the fragment
     * reads the outcome from checkOtpData.
     */
    fun checkOtp(checkOtp: CheckOtp, token: String): Job = launchOnUi {
        checkOtpResult.value = UiResult.Loading
        val res = repository.chkOtps(
            map = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            ),
            checkOtp = checkOtp
        )
        checkOtpResult.value = res.toUiResult()
    }
    val checkOtpData: LiveData<UiResult<OtpToken>?> get() = checkOtpResult
    fun clearCheckOtpResult() {
        checkOtpResult.value = null
    }

    private val cguResult = MutableLiveData<UiResult<CGU>?>()
    fun getCgu(): Job = launchOnUi {
        cguResult.value = UiResult.Loading
        val res = repository.callGetCu(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        )
        cguResult.value = res.toUiResult()
    }
    val cguData: LiveData<UiResult<CGU>?> get() = cguResult
    fun clearCguResult() {
        cguResult.value = null
    }

    private val contactInfoResult = MutableLiveData<UiResult<GetContactClientContactResponse>?>()
    /**
     * Uses postValue for both updates, so Loading and the result reach observers through the main
     * thread's queue rather than at once.
     */
    fun getClientContactInfo(otpToken: String, stringPhoneNumber: String): Job = launchOnUi {
        contactInfoResult.postValue(UiResult.Loading)
        val res = repository.getClientContactInfo(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            GetClientContactRequest(otpToken, stringPhoneNumber)
        )
        contactInfoResult.postValue(res.toUiResult())
    }
    val contactInfoData: LiveData<UiResult<GetContactClientContactResponse>?> get() = contactInfoResult

    private val otpRequestResult = MutableLiveData<UiResult<Response<Unit>>?>()
    /**
     * The action string is passed through as given, "signup" from resendOtp, with "mdn" as the
     * third field of RequestOtp.
     */
    fun sendOtp(stringPhoneNumber: String, action: String): Job = launchOnUi {
        otpRequestResult.postValue(UiResult.Loading)
        val res = repository.sendOtp(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            RequestOtp(action, stringPhoneNumber , "mdn"))
        otpRequestResult.postValue(res.toUiResult())
    }
    /**
     * postValue defers both nulls, so an observer handling the current value finishes before null
     * arrives.
     */
    fun clearCheckOtpAndOtpRequest() {
        checkOtpResult.postValue(null)
        otpRequestResult.postValue(null)
    }
    val otpRequestData: LiveData<UiResult<Response<Unit>>?> get() = otpRequestResult

    private val sendOtpResult = MutableLiveData<UiResult<OtpToken>?>()
    /**
     * Goes through repository.checkOtp with only sdata and no Authorization header, unlike
     * checkOtp above; its result is kept in sendOtpData.
     */
    fun callSendOtp(request: CheckOtp): Job = launchOnUi {
        sendOtpResult.value = UiResult.Loading
        val res = repository.checkOtp(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),checkOtp = request)
        sendOtpResult.value = res.toUiResult()
    }
    val sendOtpData: LiveData<UiResult<OtpToken>?> get() = sendOtpResult

    override fun onCleared() {
        super.onCleared()
        currentJob?.cancel()
    }
}
