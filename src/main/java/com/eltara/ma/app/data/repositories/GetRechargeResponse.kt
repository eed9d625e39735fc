/*
 * Sends a recharge request through ApiService and returns the outcome as a DataResult<Any>,
 * wrapped in retrofitRunner.execute.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.requestRechage.RechargeRequest
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class GetRechargeResponse constructor(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    suspend fun getSoldeRechage(
        request: RechargeRequest,
        sdata: String,
        autorisation: String,
        mdnSegmentation: String
    ): DataResult<Any> = retrofitRunner.execute {
        // The parameter names differ from the service's: autorisation goes to authHeader and
        // mdnSegmentation goes to token, so swapping these two arguments at a call site would send
        // the wrong values.
        eltaRaService.rechargeSolde(
            request = request,
            sdata = sdata,
            authHeader = autorisation,
            token = mdnSegmentation
        )
    }
}
