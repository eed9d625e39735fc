/*
 * Fetches the call history as a list of Call records through retrofitRunner.execute, with no state
 * beyond the two constructor objects.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.calls.Call
import com.eltara.ma.app.data.models.otp.OtpTokenchf
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class CallRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getCallList(
        headers: Map<String, String>,
        request: String,
        otpToken: String
    ): DataResult<List<Call>> {
        return retrofitRunner.execute {
            // The raw token string is wrapped in an OtpTokenchf body inside the execute block,
            // just before the request is sent.
            val otpTokenBody = OtpTokenchf(otpToken = otpToken)
            // Arguments are positional, in this order: fixed history endpoint URL, the header map,
            // the request string, then the token body.
            eltaRaService.getCalls(
                "https://api.operator.example/api/ms-consumption/v1/history-calls",
                headers,
                request,
                otpTokenBody
            )
        }
    }
}
