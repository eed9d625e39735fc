/*
 * Declares the billing endpoints as Retrofit suspend functions, so callers run them from
 * coroutines and get the body already converted, or a raw ResponseBody for downloads. Every call
 * sends an sdata header, and path values are inserted into the URL.
 */
package com.eltara.ma.app.data.net

import com.eltara.ma.app.data.models.bills.BillsResponse
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentRequest
import com.eltara.ma.app.data.models.bills.payment.BillsPaymentResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Streaming

interface BillsApi {
    /**
     * The header map is sent alongside sdata, so callers can add Authorization or other headers
     * per request.
     */
    @POST("ms-billing/invoices/payment/cb")
    suspend fun payInvoice(
        @Header ("sdata") sdata:String,
        @HeaderMap headers: Map<String, String>,
        @Body paymentRequest: BillsPaymentRequest
    ) : BillsPaymentResponse

    /**
     * Unlike history and download, this search sends no Authorization header.
     */
    @GET("ms-billing/invoices/b2c/search/{mdn}")
    suspend fun searchInvoices(
        @Path("mdn") mdn:String,
        @Header ("sdata") sdata:String
    ) : List<BillsResponse>


    @GET("ms-billing/invoices/b2c/history/{mdn}")
    suspend fun historyInvoices(
        @Path("mdn") mdn:String,
        @Header ("sdata") sdata:String,
        @Header ("Authorization") authorization:String,
    ) : List<BillsResponse>


    @Streaming
    @GET("ms-billing/invoices/download/{no}")
    suspend fun downloadInvoice(
        @Path("no") no:String,
        @Header("sdata") sdata:String,
        @Header("Content-Type") contentType: String,
        @Header("Authorization") authorization:String
    ): ResponseBody
}
