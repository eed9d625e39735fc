/*
 * Each suspend method passes its arguments unchanged to one service method and runs that call
 * inside the shared runner, so its return type is inferred from what the runner gives back. The
 * class keeps no state between calls, and callers supply every header, token and request body.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.assistance.ContactUsRequestG
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class AssistanceRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
) {
    suspend fun callCheckLineStatus(
        sData: String,
        token: String,
        mdnSegmentation: String
    ) = retrofitRunner.execute { eltaRaService.getLineStatus(sData, token, mdnSegmentation) }

    /**
     * Takes a ready-built header map instead of separate strings, so the caller decides which
     * headers go with the request.
     */
    suspend fun callConfig(headers: Map<String, String>, mdnSegmentation: String) =
        retrofitRunner.execute { eltaRaService.updateNetworkConfig(headers, mdnSegmentation) }

    suspend fun getContactUs(
        sdata: String,
        autorisation: String,
        mdnSegmentation: String,
        request: ContactUsRequestG
    ) = retrofitRunner.execute { eltaRaService.contactUs(sdata, autorisation, mdnSegmentation, request) }

    suspend fun getSuspendLine(
        headers: Map<String, String>,
        request: OfferRequest
    ) = retrofitRunner.execute { eltaRaService.suspendLine(headers, request) }

    suspend fun getPuk(sdata: String, authorization: String, mdn: String, token: String) =
        retrofitRunner.execute { eltaRaService.getPuk(sdata, authorization, mdn, token) }

}
