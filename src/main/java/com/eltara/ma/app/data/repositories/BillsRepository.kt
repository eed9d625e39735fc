/*
 * Routes billing and payment network calls through RetrofitRunner.execute, handing each call over
 * as a lambda. The work is split between two services. BillsApi handles invoice search, history,
 * download and payment. ApiService handles receipts, CRM id lookup and the change-offer and
 * change-number payment links, and for some of these the caller supplies a full URL. Every method
 * forwards the encrypted data string unchanged, and the class keeps no state beyond its three
 * constructor dependencies.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.bills.GetHistoriquePdf
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentRequest
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentResponse
import com.eltara.ma.app.data.models.myLine.RequestChangeNumberPayment
import com.eltara.ma.app.data.models.myLine.changeOffer.RequestChangeOfferPayment
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import com.eltara.ma.app.data.models.profile.GetCRMidResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.BillsApi
import com.eltara.ma.app.data.net.RetrofitRunner

class BillsRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
    private val msBillingService: BillsApi
) {
    /**
     * The result type is whatever retrofitRunner.execute returns for searchInvoices, and unlike
     * the history call no authorization is sent.
     */
    suspend fun getBills(msisdn: String, encryptedData: String) = retrofitRunner.execute {
        msBillingService.searchInvoices(msisdn, encryptedData)
    }

    suspend fun getHistoricalBills(
        msisdn: String, encryptedData: String,
        authorization: String
    ) = retrofitRunner.execute {
        msBillingService.historyInvoices(msisdn, encryptedData, authorization)
    }

    suspend fun getBillPaymentPdf(
        encryptedData: String,
        billsHistoriqueRequest: GetHistoriquePdf
    ) = retrofitRunner.execute {
        // The receipt URL is built by appending billNo to a fixed receipt path, so a billNo of 42
        // gives a URL ending in /receipt/42.
        eltaRaService.downloadFile(
            url = "https://api.telco.example/api/v1/ms-payment/receipt/" + billsHistoriqueRequest.billNo,
            sdata = encryptedData,
            contentType = "application/json"
        )
    }

    suspend fun getHistoricalPdf(
        encryptedData: String,
        authorization: String,
        billsHistoriqueRequest: GetHistoriquePdf
    ) = retrofitRunner.execute {
        // billNo is converted with toString before it is passed as the first argument, along with
        // a fixed JSON content type.
        msBillingService.downloadInvoice(
            billsHistoriqueRequest.billNo.toString(),
            encryptedData,
            "application/json",
            authorization
        )
    }

    suspend fun getBillsPaymentURL(
        encryptedData: String,
        headers: Map<String, String>,
        request: BillsPaymentRequest
    ) = retrofitRunner.execute {
        // The caller's headers map goes to payInvoice as given, so every key the caller sets is
        // sent with the payment request.
        msBillingService.payInvoice(encryptedData, headers, request)
    }


    suspend fun getCrmID(
        encryptedData: String,
        authorization: String,
        client_Segment: String,
        msisdn: String
    ) = retrofitRunner.execute {
        // Arguments are passed by position in declaration order, so reordering parameters on
        // either side changes what the service receives.
        eltaRaService.getClientCrmId(
            encryptedData,
            authorization,
            client_Segment,
            msisdn
        )
    }

    suspend fun getChangeOfferPaymentURL(
        encryptedData: String,
        authorization: String,
        request: RequestChangeOfferPayment
    ) = retrofitRunner.execute {
        eltaRaService.createChangeOfferPayment(
            url = "https://api.telco.example/api/v1/ms-ecom/payment/change-offer/cb",
            basicAuth = authorization,
            body = request,
            sdata = encryptedData
        )
    }

    suspend fun getChangeNumberPaymentURL(
        encryptedData: String,
        authorization: String,
        request: RequestChangeNumberPayment
    ) = retrofitRunner.execute {
        // This mirrors the change-offer call and differs only in the URL path and request type,
        // with authorization sent as basicAuth.
        eltaRaService.createChangeNumberPaymentUrl(
            url = "https://api.telco.example/api/v1/ms-ecom/payment/change-number/cb",
            basicAuth = authorization,
            body = request,
            sdata = encryptedData
        )
    }
}
