/*
 * Drives the card recharge and payment screens: each public operation posts Loading to its own
 * LiveData, builds a whitespace-free sdata string from Base64Encoder, calls one PaymentRepository
 * method inside launchOnUi, and publishes the mapped result through ResultMappers.toUiResult. The
 * five streams (recharge, scratch card, invoice, captcha, etoile 9) are independent, so a screen
 * observes only the one it triggers. Only the etoile 9 stream can be reset to null after use.
 */
package com.eltara.ma.app.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.card.PaymentEtoile9Request
import com.eltara.ma.app.data.models.card.PaymentEtoile9Response
import com.eltara.ma.app.data.models.payment.ScratchCardPaymentRequest
import com.eltara.ma.app.data.repositories.PaymentRepository
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.Job
import session.Base64Encoder

class CardRechargeViewModel constructor(private val repository: PaymentRepository): BaseViewModel(){
    private val _rechargeLiveData = MutableLiveData<UiResult<*>>()

    suspend fun getAmount( pin: String, reqId: String,
                  captcha: String) = launchOnUi {
        _rechargeLiveData.value = UiResult.Loading
        // Shadows the parameter so every later use sees the PIN with all whitespace removed, e.g.
        // "1234 5678" becomes "12345678".
        val pin = pin.replace("\\s".toRegex(), "")
        // Any whitespace in the encoded string is stripped before sending; every method here
        // repeats the same cleanup.
        val sdata =  Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), "")
        val result = repository.getAmountPayment( reqId, captcha,pin, sdata)
        _rechargeLiveData.value = ResultMappers.toUiResult(result)
    }
    val rechargeResult:LiveData<UiResult<*>> = _rechargeLiveData

    private val _scratchCardLiveData  = MutableLiveData<UiResult<*>>()

    suspend fun getScratchCardPayment(
        request: ScratchCardPaymentRequest,token: String
    ) = launchOnUi {
        _scratchCardLiveData.value = UiResult.Loading
        // The scratch card call takes auth and sdata as a header map, and the token goes in
        // unchanged, with no Bearer prefix as in paymentEtoile9.
        val headers = HashMap<String, String>()
        headers["Authorization"] = token
        headers["sdata"] =  Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(),"")
        val result = repository.getScratchCardPayment(request,headers)
        _scratchCardLiveData.value = ResultMappers.toUiResult(result)
    }
    val scratchCardResult:LiveData<UiResult<*>> = _scratchCardLiveData

    private val _invoiceLiveData  = MutableLiveData<UiResult<*>>()
    val invoiceResult: LiveData<UiResult<*>> = _invoiceLiveData

    private val _captchaLiveData  = MutableLiveData<UiResult<*>>()
    val captchaResult: LiveData<UiResult<*>> = _captchaLiveData
    /**
     * Unlike the other operations this is not suspend, so it can be called from ordinary code; the
     * result arrives on captchaResult.
     */
    fun getcapch() = launchOnUi {
        _captchaLiveData.value = UiResult.Loading
        val sdata = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(),"")
        val result = repository.getCaptch(sdata)
        _captchaLiveData.value = ResultMappers.toUiResult(result)
    }

    suspend fun invoicePayment(token: String, mdnSegmentation: String) = launchOnUi {
        _invoiceLiveData.value = UiResult.Loading
        val sdata = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(),"")
        // the segmentation token only gets the "Bearer " prefix while the flag is off
       val finalToken = if (AppState.isOnboardingDone) mdnSegmentation else "Bearer $mdnSegmentation"
        // The access token is forwarded as given; only the segmentation token is adjusted above.
        val result = repository.paymentInvoice(
            sdata,
            token,
            finalToken
        )
        _invoiceLiveData.value = ResultMappers.toUiResult(result)
    }

    //payment etoile 9
    private val _etoile9LiveData = MutableLiveData<UiResult<PaymentEtoile9Response>?>()
    val etoile9Result: LiveData<UiResult<PaymentEtoile9Response>?> = _etoile9LiveData

    fun paymentEtoile9(request: PaymentEtoile9Request,
                   token: String,
                   mdnSegmentationToken: String
    ) = launchOnUi {
        _etoile9LiveData.value = UiResult.Loading
        // Both tokens are shadowed with a Bearer prefix, so callers pass raw tokens; e.g. "abc" is
        // sent as "Bearer abc".
        val token = "Bearer $token"
        val sdata = Base64Encoder.encodeInfoBase64()
            .replace("\\s".toRegex(),"")
        val mdnSegmentationToken = "Bearer $mdnSegmentationToken"

        val result = repository.paymentEtoile9(
            token,
            sdata,
            mdnSegmentationToken,
            request)
        _etoile9LiveData.value = ResultMappers.toUiResult(result)
    }
    /**
     * Clearing to null keeps a re-observing view from replaying the last payment outcome, which is
     * why this stream's type is nullable.
     */
    fun clearEtoile9Result() {
        _etoile9LiveData.value = null
    }
}
