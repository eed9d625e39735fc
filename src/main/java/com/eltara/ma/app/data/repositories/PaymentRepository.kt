/*
 * Sends payment and checkout requests through ApiService, with every call wrapped in
 * RetrofitRunner.execute so callers get a DataResult instead of a raw exception-prone call. Most
 * methods just forward a fixed absolute endpoint URL and caller-supplied headers such as sData,
 * bearer tokens and segmentation values. getPaymentUrls and paymentInvoice instead read the
 * selected user, cached offers or lines and the active line from AppState and OfferManager at call
 * time to build their request bodies. The class holds no state of its own beyond its two
 * constructor dependencies.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.boutique.payment.BodyClient
import com.eltara.ma.app.data.models.boutique.payment.BodyClientAgence
import com.eltara.ma.app.data.models.boutique.payment.ReponseCash
import com.eltara.ma.app.data.models.card.PaymentEtoile9Request
import com.eltara.ma.app.data.models.card.PaymentEtoile9Response
import com.eltara.ma.app.data.models.myLine.Migration.RequestMigrationPaiment
import com.eltara.ma.app.data.models.payment.Captcha
import com.eltara.ma.app.data.models.payment.Contact
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlRequest
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlRequestMulti
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.payment.PaymentItemResponse
import com.eltara.ma.app.data.models.payment.PaymentRequest
import com.eltara.ma.app.data.models.payment.RedirectUrls
import com.eltara.ma.app.data.models.payment.ScratchAmountPayment
import com.eltara.ma.app.data.models.payment.ScratchCardPaymentRequest
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import com.eltara.ma.app.util.AppState
import retrofit2.Response
import app.session.OfferManager

/**
 * Holds only the injected runner and service, and every method builds its request fresh on each
 * call.
 */
class PaymentRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getAmountPayment(
        reqId: String,
        captch: String,
        pinCode: String,
        sData: String
    ): DataResult<ScratchAmountPayment> {
        return retrofitRunner.execute {
            // The service takes its arguments in a different order from this method's parameters:
            // pinCode comes first, then reqId, captch and sData.
            eltaRaService.getScratchAmount(
                "https://api.operator.example/api/v1/ms-payment/recharge/scratch/amount",
                pinCode, reqId, captch, sData
            )
        }
    }

    suspend fun getCaptch(sData: String): DataResult<Captcha> {
        return retrofitRunner.execute {
            eltaRaService.getCaptcha(
                "https://api.operator.example/api/v1/ms-payment/captcha/generate",
                sData
            )
        }
    }


    /**
     * Unlike the other methods, no URL is passed here, so the endpoint is whatever getClientCrmId
     * itself declares; a null mdn is forwarded unchanged.
     */
    suspend fun getCrmID(sData: String, autorisation: String, segmetation: String, mdn: String?): DataResult<GetCRMidResponse> {
        return retrofitRunner.execute {
            eltaRaService.getClientCrmId(sData, autorisation, segmetation, mdn)
        }
    }

    suspend fun getListPaymentMethod(bearer: String, sData: String, cardId: String?, mdnsegmentation: String): DataResult<PaymentItemResponse> {
        return retrofitRunner.execute {
            // cardId is spliced into the path between cart/ and /payment-methods, so with cardId
            // "42" the request goes to .../cart/42/payment-methods.
            eltaRaService.getPaymentItems("https://api.operator.example/api/v1/ms-payment/cart/" + cardId + "/payment-methods", bearer, sData, mdnsegmentation)
        }
    }

    suspend fun getListPaymentMethodAcquisition(bearer: String, sData: String, cardId: String?, mdnsegmentation: String): DataResult<PaymentItemResponse> {
        return retrofitRunner.execute {
            // Same call and headers as getListPaymentMethod, but routed to the ms-ecom cart
            // service instead of ms-payment.
            eltaRaService.getPaymentItems(
                "https://api.operator.example/api/v1/ms-ecom/cart/" + cardId + "/payment-methods",
                bearer, sData, mdnsegmentation)
        }
    }

    suspend fun getMigrationPayment(sData:String, request: RequestMigrationPaiment): DataResult<CreditCardPaymentUrlResponse>{
        return retrofitRunner.execute {
            eltaRaService.createMigrationPayment("https://api.operator.example/api/v1/ms-ecom/payment/migration/cb", request,sData)
        }
    }

    suspend fun getPaymentUrl(cardId: String?, data: BodyClient?, sData:String): DataResult<CreditCardPaymentUrlResponse> {
        return retrofitRunner.execute {
            // The card id is placed in the path and the possibly null BodyClient is sent as the
            // request body.
            eltaRaService.createClientPayment(sData,"https://api.operator.example/api/v1/ms-ecom/cart/" + cardId + "/payment/cb",data)
        }
    }


    suspend fun getPaymentUrls(
        email: String, sData: String, optionalHeaders: HashMap<String, String>
    ): DataResult<CreditCardPaymentUrlResponse> {

        return retrofitRunner.execute {

            // Both !! operators require AppState to have a cached offers list; the cached lines
            // list is only consulted when that offers list is empty.
            if (AppState.getCachedOffers()!!.isNotEmpty()) {
                if (AppState.getCachedOffers()?.size!! > 1) {
                    val mdn = AppState.getSelectedUsername()
                    // The MSISDN drops the first character of the local number and adds the 212
                    // prefix, so an active line mdn of 0612345678 becomes 212612345678.
                    val msisdn = "212" + OfferManager.getActiveLine()?.mdn?.removeRange(0, 1)
                    val body = CreditCardPaymentUrlRequestMulti(
                        mdn,msisdn,
                        redirectUrls = RedirectUrls(
                            success = "https://www.operator.example/success",
                            fail = "https://www.operator.example/fail"
                        ),
                        contact = Contact(email)
                    )
                    // When more than one offer is cached, the multi endpoint is used, sending both
                    // the selected username and the derived MSISDN.
                    eltaRaService.createMultiCreditCardPaymentUrl(
                        "https://api.operator.example/api/v1/ms-payment/recharge/cb/multi",
                        body,
                        sData,
                        optionalHeaders
                    )
                } else {
                    // A single cached offer takes the plain recharge endpoint, and only the
                    // selected username identifies the line.
                    val mdn = AppState.getSelectedUsername()
                    val body = CreditCardPaymentUrlRequest(
                        mdn,
                        redirectUrls = RedirectUrls(
                            success = "https://www.operator.example/success",
                            fail = "https://www.operator.example/fail"
                        ),
                        contact = Contact(email)
                    )
                    eltaRaService.createCreditCardPaymentUrl(
                        "https://api.operator.example/api/v1/ms-payment/recharge/cb",
                        body,
                        sData,
                        optionalHeaders
                    )
                }
            } else if (AppState.getCachedLines()?.size!! > 1) {
                val mdn = AppState.getSelectedUsername()
                // After onboarding, the number comes from AppState.getSelectedDateLabel; before
                // onboarding, it comes from OfferManager's active line. Either way, it gets the
                // same drop-first-character and 212 transformation.
                val msisdn = if (AppState.getOnboardingDone()) {
                    "212" + AppState.getSelectedDateLabel()?.removeRange(0, 1)
                } else {
                    "212" + OfferManager.getActiveLine()?.mdn?.removeRange(0, 1)
                }
                val body = CreditCardPaymentUrlRequestMulti(
                    mdn,msisdn,
                    redirectUrls = RedirectUrls(
                        success = "https://www.operator.example/success",
                        fail = "https://www.operator.example/fail"
                    ),
                    contact = Contact(email)
                )
                eltaRaService.createMultiCreditCardPaymentUrl(
                    "https://api.operator.example/api/v1/ms-payment/recharge/cb/multi",
                    body,
                    sData,
                    optionalHeaders
                )
            } else {
                // With no cached offers and at most one cached line, the request falls back to the
                // single-line body and endpoint.
                val mdn = AppState.getSelectedUsername()
                val body = CreditCardPaymentUrlRequest(
                    mdn,
                    redirectUrls = RedirectUrls(
                        success = "https://www.operator.example/success",
                        fail = "https://www.operator.example/fail"
                    ),
                    contact = Contact(email)
                )
                eltaRaService.createCreditCardPaymentUrl(
                    "https://api.operator.example/api/v1/ms-payment/recharge/cb",
                    body,
                    sData,
                    optionalHeaders
                )
            }
        }
    }

    suspend fun getScratchCardPayment(request: ScratchCardPaymentRequest, headers: Map<String, String>): DataResult<Response<CreditCardPaymentUrlResponse>> {
        // The DataResult wraps the Retrofit Response itself rather than a parsed body, so the
        // caller can inspect the status code and headers; the whole header map comes from the
        // caller.
        return retrofitRunner.execute {
            eltaRaService.payScratchCard(
                "https://api.operator.example/api/v1/ms-payment/recharge/scratch",
                headers,
                request
            )
        }
    }

    suspend fun paymentEtoile9(
        token: String,
        sData: String,
        mdnSegmentationToken: String,
        request: PaymentEtoile9Request
    ): DataResult<PaymentEtoile9Response> {
        return retrofitRunner.execute {
            // The token is forwarded exactly as given, so the caller must supply any scheme prefix
            // itself, unlike paymentInvoice, which adds Bearer.
            eltaRaService.payEtoile9("https://api.operator.example/api/v1/ms-payment/recharge/etoile9", token, sData, mdnSegmentationToken, request)
        }
    }

    suspend fun paymentInvoice(
        sData: String,
        token: String,
        mdnsegmentation: String
    ): DataResult<CreditCardPaymentUrlResponse> {
        return retrofitRunner.execute {
            // The username is read from AppState when the request runs, not when the method is
            // called with its parameters.
            val mdn = AppState.getSelectedUsername()
            val body = PaymentRequest(
                    mdn
                )
            // Here the raw token gets the "Bearer " prefix before it is sent as the authorization
            // argument.
            eltaRaService.createPaymentUrl("https://api.operator.example/api/v1/ms-payment/recharge/invoice", body, sData, "Bearer $token",mdnsegmentation)
        }
    }

    suspend fun setPaymentWithAgence(cardId: String?, data: BodyClientAgence?, sData:String): DataResult<ReponseCash> {
        return retrofitRunner.execute {
            // Mirrors getPaymentUrl's cart path, but ends in /payment/cash and returns a
            // ReponseCash rather than a card payment URL.
            eltaRaService.payCashAgence(sData,"https://api.operator.example/api/v1/ms-ecom/cart/" + cardId + "/payment/cash",data)
        }
    }

}
