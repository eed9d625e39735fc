/*
 * Runs the payment-related network requests and publishes each outcome as a UiResult on a LiveData
 * stream that the screens observe. Each request method starts through launchOnUi, sets its stream
 * to Loading, builds a Basic credential from Base64Encoder with all whitespace stripped, calls
 * PaymentRepository and posts the converted result. Both payment-method list calls write to the
 * same stream, and both payment URL calls share another, so an observer sees whichever result
 * arrived last. Streams are nullable because the clear methods reset three of them to null.
 */
package com.eltara.ma.app.ui.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.boutique.payment.BodyClient
import com.eltara.ma.app.data.models.boutique.payment.BodyClientAgence
import com.eltara.ma.app.data.models.myLine.Migration.RequestMigrationPaiment
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.data.repositories.PaymentRepository
import com.eltara.ma.app.util.AppState
import session.Base64Encoder

class PaymentsMethodeListViewModel(
    private val repository: PaymentRepository
) : BaseViewModel() {

    // ========== Payment URLs ==========
    private val _paymentUrls = MutableLiveData<UiResult<Any>?>()
    /**
     * Typed as Any because two repository calls with possibly different result types feed this one
     * stream.
     */
    val paymentUrls: LiveData<UiResult<Any>?> = _paymentUrls

    // ========== Payment Methods ==========
    private val _paymentMethods = MutableLiveData<UiResult<PaymentItemResponse>?>()
    /**
     * Fed by both getListPaymentMethod and getListPaymentMethodAquisition.
     */
    val paymentMethods: LiveData<UiResult<PaymentItemResponse>?> = _paymentMethods

    // ========== Migration ==========
    private val _migration = MutableLiveData<UiResult<CreditCardPaymentUrlResponse>?>()
    val migration: LiveData<UiResult<CreditCardPaymentUrlResponse>?> = _migration

    // ========== CRM ==========
    private val _crm = MutableLiveData<UiResult<GetCRMidResponse>?>()
    val crm: LiveData<UiResult<GetCRMidResponse>?> = _crm

    // ========== Payment Details ==========
    private val _details = MutableLiveData<UiResult<Any>?>()
    val details: LiveData<UiResult<Any>?> = _details

    // ========== Payment Agence ==========
    private val _agence = MutableLiveData<UiResult<Any>?>()
    val agence: LiveData<UiResult<Any>?> = _agence


    /**
     * The two tokens are each sent with a "Bearer " prefix, and the stripped Basic credential and
     * mdn are passed alongside them.
     */
    fun getCRMiD(autorisation: String, segmetation: String, mdn: String) = launchOnUi {
        _crm.value = UiResult.Loading

        // Removes every whitespace character, line breaks included, so the encoded credential
        // stays a single header-safe string.
        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val result = repository.getCrmID(
            basic,
            "Bearer $autorisation",
            "Bearer $segmetation",
            mdn
        )

        // Replaces Loading with the repository result converted by toUiResult.
        _crm.value = result.toUiResult()
    }

    fun getListPaymentMethod(bearer: String, cardId: String, mdnsegmentation: String) = launchOnUi {
        _paymentMethods.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        // The prefix depends on AppState at call time. For example, "abc" becomes "Bearer abc"
        // before onboarding is done and is sent unchanged as "abc" afterwards.
        val msdnSegmentation = if (!AppState.onboardingDone) "Bearer $mdnsegmentation" else mdnsegmentation

        val result = repository.getListPaymentMethod(bearer, basic, cardId, msdnSegmentation)
        _paymentMethods.value = result.toUiResult()
    }

    /**
     * Same flow as getListPaymentMethod but calls the acquisition endpoint. Its result lands on
     * the same paymentMethods stream.
     */
    fun getListPaymentMethodAquisition(
        bearer: String,
        cardId: String,
        mdnsegmentation: String
    ) = launchOnUi {

        _paymentMethods.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val msdnSegmentation = if (!AppState.onboardingDone) "Bearer $mdnsegmentation" else mdnsegmentation

        val result = repository.getListPaymentMethodAcquisition(
            bearer,
            basic,
            cardId,
            msdnSegmentation
        )
        _paymentMethods.value = result.toUiResult()
    }

    /**
     * Only the Basic credential and the request object are sent; no bearer token is added here.
     */
    fun getPaymentMigration(requeste: RequestMigrationPaiment) = launchOnUi {
        _migration.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val result = repository.getMigrationPayment(basic, requeste)
        _migration.value = result.toUiResult()
    }

    /**
     * The caller's optionalHeaders map is handed to the repository as is, together with the email
     * and the Basic credential.
     */
    suspend fun getPaymentUrls(optionalHeaders: HashMap<String, String>, email: String) = launchOnUi {
        _paymentUrls.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val result = repository.getPaymentUrls(email, basic, optionalHeaders)
        _paymentUrls.value = result.toUiResult()
    }

    /**
     * Writes to paymentUrls, so its result replaces any earlier value from getPaymentUrls.
     */
    fun getPaymentUrlsRedirectionAquisition(
        cardId: String,
        bodyClient: BodyClient
    ) = launchOnUi {
        _paymentUrls.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val result = repository.getPaymentUrl(
            cardId,
            bodyClient,
            basic
        )
        _paymentUrls.value = result.toUiResult()
    }


    /**
     * Resetting to null leaves observers with neither Loading nor a result until the next call.
     * Observers must therefore treat null as an idle state.
     */
    fun clearCrm() { _crm.value = null }
    fun clearPaymentMethods() { _paymentMethods.value = null }
    fun clearMigration() { _migration.value = null }

    /**
     * Same flow as the other calls, using the agency body type, with the outcome published on
     * agence.
     */
    fun setPaymentInAgence(cardId: String, bodyClient: BodyClientAgence) = launchOnUi {
        _agence.value = UiResult.Loading

        val basic = Base64Encoder.encodeInfoBase64().toString()
            .replace("\\s".toRegex(), "")

        val result = repository.setPaymentWithAgence(
            cardId,
            bodyClient,
            basic
        )

        _agence.value = result.toUiResult()
    }


}
