/*
 * Sends a request to change the contact number of a line through ApiService, wrapped by
 * RetrofitRunner so callers get a DataResult.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.ChangeContactLineRequest
import com.eltara.ma.app.data.net.RetrofitRunner
import com.eltara.ma.app.data.net.ApiService

import retrofit2.Response

class ChangeContactLineRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * The arguments reach the service in the given order, and the result keeps the whole
     * Response<Unit>, so callers check the status rather than read a body.
     */
    suspend fun callChangeContactNumber(
        sData: String,
        token: String,
        mdnSegmentationToken: String,
        request: ChangeContactLineRequest
    ): DataResult<Response<Unit>> = retrofitRunner.safeResponseCall {
        eltaRaService.changeContactNumber(
            sData,
            token,
            mdnSegmentationToken,
            request
        )
    }
}
