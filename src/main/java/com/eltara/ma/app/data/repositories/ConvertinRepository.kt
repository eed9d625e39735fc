/*
 * Fetches a catalog of ConvertinItem entries and activates one through ApiService, passing the
 * same sData, authorization and mdnSegmentation values unchanged to each call. Both calls run
 * inside RetrofitRunner, which returns them as DataResult values, and the repository keeps no
 * state between calls.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.ActivateConvertinRequest
import com.eltara.ma.app.data.models.myLine.ConvertinItem
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import retrofit2.Response

class ConvertinRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getConvertinCatalog(
        sData: String,
        authorization: String,
        mdnSegmentation: String
    ): DataResult<List<ConvertinItem>> {
        return retrofitRunner.execute {
            eltaRaService.getConvertinItems(sData, authorization, mdnSegmentation)
        }
    }

    suspend fun activateConvertin(
        sData: String,
        authorization: String,
        mdnSegmentation: String,
        request: ActivateConvertinRequest
    ): DataResult<Response<Unit>> {
        // Uses executeForResponse, so the caller gets the Response<Unit> itself inside DataResult,
        // not a decoded body as with the catalog.
        return retrofitRunner.executeForResponse {
            eltaRaService.activateConvertin(sData, authorization, mdnSegmentation, request)
        }
    }
}
