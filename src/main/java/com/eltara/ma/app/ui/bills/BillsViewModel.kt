/*
 * Exposes billing, payment-link, CRM id and bill PDF requests to the UI as LiveData streams of
 * UiResult. Each fetch method starts a block through launchOnUi, publishes Loading, awaits one
 * BillsRepository call and publishes the result converted by toUiResult. Each clear method writes
 * null back. Private mutable holders are paired with read-only LiveData views, so only this class
 * writes them. Every request is sent the value from Base64Encoder.encodeInfoBase64 with all
 * whitespace removed, and some calls also add a "Bearer " prefix to the tokens they are given.
 */
package com.eltara.ma.app.ui.bills

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.bills.GetHistoriquePdf
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.RequestChangeNumberPayment
import com.eltara.ma.app.data.models.myLine.changeOffer.RequestChangeOfferPayment
import com.eltara.ma.app.data.repositories.BillsRepository
import session.Base64Encoder
import okhttp3.ResponseBody

class BillsViewModel(
    private val repository: BillsRepository
): BaseViewModel() {
    /**
     * Nullable so clearBills can reset it; LiveData hands its latest value to each newly active
     * observer, so without a reset an observer that subscribes again would receive the previous
     * result.
     */
    private val bills = MutableLiveData<UiResult<List<BillsResponse>>?>()
    val billsLiveData: LiveData<UiResult<List<BillsResponse>>?> = bills

    /**
     * Fed by the same getBills call as bills but held separately, so the results of the two
     * requests never overwrite each other.
     */
    private val billsForOther = MutableLiveData<UiResult<*>?>()
    val billsForOtherLiveData: LiveData<UiResult<*>?> = billsForOther

    private val billsPayment = MutableLiveData<UiResult<*>?>()
    val billsPaymentLiveData: LiveData<UiResult<*>?> = billsPayment

    private val changeOfferPayment  = MutableLiveData<UiResult<CreditCardPaymentUrlResponse>?>()
    val changeOfferPaymentLiveData: LiveData<UiResult<CreditCardPaymentUrlResponse>?> = changeOfferPayment

    private val changeNumberPayment  = MutableLiveData<UiResult<*>?>()
    val changeNumberPaymentLiveData: LiveData<UiResult<*>?> = changeNumberPayment

    private val crmId = MutableLiveData<UiResult<GetCRMidResponse>?>()
    val crmIdLiveData: LiveData<UiResult<GetCRMidResponse>?> = crmId

    private val historicalBills = MutableLiveData<UiResult<*>?>()
    val historicalBillsLiveData: LiveData<UiResult<*>?> = historicalBills

    /**
     * Written by both fetchHistoricalBillsPdf and fetchPaymentBillsPdf, so an observer sees the
     * result of whichever of the two posted last.
     */
    private val billsPdf = MutableLiveData<UiResult<ResponseBody>?>()
    val billsPdfLiveData: LiveData<UiResult<ResponseBody>?> = billsPdf

    /**
     * Kept apart from billsPdf, so a download result and a displayed PDF result can be observed
     * and cleared independently.
     */
    private val paymentBillsPdfDownload = MutableLiveData<UiResult<*>?>()
    val paymentBillsPdfDownloadLiveData: LiveData<UiResult<*>?> = paymentBillsPdfDownload


    /**
     * The clear methods write null in two ways: the setValue ones apply at once and must be called
     * on the main thread, while the postValue ones may be called from any thread but take effect
     * only when the main thread handles the post.
     */
    fun clearCrmId() {
        crmId.value = null
    }

    fun clearChangeNumberPayment() {
        changeNumberPayment.value = null
    }

    fun clearChangeOfferPayment() {
        changeOfferPayment.value = null
    }

    fun clearBillsForOther() {
        billsForOther.postValue(null)
    }

    fun clearBills() {
        bills.postValue(null)
    }

    fun clearPaymentBillsPdfDownload() {
        paymentBillsPdfDownload.value = null
    }

    fun clearHistoricalBills() {
        historicalBills.value = null
    }

    fun clearBillsPdf() {
        billsPdf.postValue(null)
    }

    /**
     * Get Bills :
     */
    fun fetchBills(mdn: String) = launchOnUi {
        // Uses setValue, unlike the other fetches, so this block must run on the main thread;
        // Loading reaches observers before the repository call suspends.
        bills.value = UiResult.Loading
        // The regex \s matches any whitespace character, so spaces and line breaks inside the
        // encoded string are all dropped; for example, "ab\ncd" becomes "abcd".
        val result = repository.getBills(mdn, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""))
        bills.value = result.toUiResult()
    }

    /**
     * Get Bills for other:
     */
    fun fetchBillsForOther(mdn: String)  = launchOnUi {
        // With postValue, if Loading and the result are both posted before the main thread
        // dispatches, observers receive only the result.
        billsForOther.postValue(UiResult.Loading)
        val result = repository.getBills(mdn, Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""))
        billsForOther.postValue(result.toUiResult())
    }

    /**
     * Get CRMID:
     */
    fun fetchCrmId(autorisation: String, segmetation: String, mdn: String)  = launchOnUi {
        crmId.postValue(UiResult.Loading)
        // Both tokens get the "Bearer " prefix here, so callers pass the bare token values.
        val result = repository.getCrmID(Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""),
            "Bearer $autorisation", "Bearer $segmetation", mdn)
        crmId.postValue(result.toUiResult())
    }

    /**
     * Get historical bills:
     */
    fun fetchHistoricalBills(mdn: String, token: String) = launchOnUi {
        historicalBills.postValue(UiResult.Loading)
        val result = repository.getHistoricalBills(mdn,
            Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(), ""), "Bearer $token")
        historicalBills.postValue(result.toUiResult())
    }

    /**
     * Get historical bills pdf:
     */
    fun fetchHistoricalBillsPdf(request: GetHistoriquePdf, token: String) = launchOnUi {
        billsPdf.postValue(UiResult.Loading)
        val result = repository.getHistoricalPdf(Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), ""), "Bearer $token", request)
        billsPdf.postValue(result.toUiResult())
    }

    /**
     * Get payment bills pdf:
     */
    fun fetchPaymentBillsPdf(request: GetHistoriquePdf) = launchOnUi {
        // This call sends no token, unlike fetchHistoricalBillsPdf, which writes to the same
        // holder.
        billsPdf.postValue(UiResult.Loading)
        val result = repository.getBillPaymentPdf(
            Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(),
                ""),
            request)
        billsPdf.postValue(result.toUiResult())
    }

    /**
     * Get payment bills pdf download:
     */
    fun fetchPaymentBillsPdfDownload(request: GetHistoriquePdf, token: String) = launchOnUi {
        paymentBillsPdfDownload.postValue(UiResult.Loading)
        val result = repository.getHistoricalPdf(Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), ""), "Bearer $token", request)
        paymentBillsPdfDownload.postValue(result.toUiResult())
    }

    /**
     * optionalHeaders are forwarded to the repository unchanged; no token is added here.
     */
    fun fetchResponseBillsPaymentUrl(optionalHeaders: Map<String, String>, request: BillsPaymentRequest) = launchOnUi {
            billsPayment.postValue(UiResult.Loading)
            val result = repository.getBillsPaymentURL(
                Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(),
                    ""), optionalHeaders, request
            )
            billsPayment.postValue(result.toUiResult())
        }

    fun fetchResponseChangeNumberPaymentUrl(request: RequestChangeNumberPayment) = launchOnUi {
        changeNumberPayment.postValue(UiResult.Loading)
        // Reads the stored JSON of the connected user; Gson returns null for null input, so when
        // the key is absent userResponse is null and the elvis fallback supplies the token.
        val token = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val userResponse = GsonBuilder().create().fromJson(token, ClientResponse::class.java) as ClientResponse?
        val authorisationMobile = userResponse?.accessToken ?: ""
        // The access token is passed as stored, with no "Bearer " prefix added, unlike the fetches
        // above.
        val result = repository.getChangeNumberPaymentURL(Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(),
            ""),
            authorisationMobile, request)
        changeNumberPayment.postValue(result.toUiResult())
    }

    fun fetchResponseChangeOfferPaymentUrl(request: RequestChangeOfferPayment) = launchOnUi {
        changeOfferPayment.postValue(UiResult.Loading)
        // Same lookup as in fetchResponseChangeNumberPaymentUrl: a missing "connectedUser" entry
        // leads to the elvis fallback instead of an exception.
        val token = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val userResponse = GsonBuilder().create().fromJson(token, ClientResponse::class.java) as ClientResponse?
        val authorisationMobile = userResponse?.accessToken ?: ""
        val result = repository.getChangeOfferPaymentURL(Base64Encoder.encodeInfoBase64().toString().replace("\\s".toRegex(),
            ""),
            authorisationMobile, request)
        changeOfferPayment.postValue(result.toUiResult())
    }

}
