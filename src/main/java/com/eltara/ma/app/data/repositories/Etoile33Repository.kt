/*
 * Reads and updates a state on the server through ApiService, wrapping each call in
 * retrofitRunner.execute so callers get a DataResult rather than the raw service result. Both
 * methods pass the same three string values straight through, and the update also sends a body.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateRequest
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class Etoile33Repository constructor(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * Passes sData, authorization and segmentationToken to getEtoile33State as given; nothing is
     * checked or defaulted here, so empty values reach the service unchanged.
     */
    suspend fun callGetRecharge33State(
        sData: String,
        authorization: String,
        segmentationToken: String
    ): DataResult<Etoile33StateResponse> {
        return retrofitRunner.execute {
            eltaRaService.getEtoile33State(
                sdata = sData,
                authorization = authorization,
                segmentationToken = segmentationToken
            )
        }
    }

    /**
     * Takes the same three values as callGetRecharge33State, plus a request that is sent as the
     * body.
     */
    suspend fun callUpdateRecharge33State(
        sData           : String,
        authorization      : String,
        segmentationToken : String,
        request: UpdateEtoile33StateRequest): DataResult<UpdateEtoile33StateResponse>{
        return retrofitRunner.execute{
            eltaRaService.updateEtoile33State(
                sdata             = sData,
                authorization     = authorization,
                segmentationToken = segmentationToken,
                body = request
            )
        }
    }
}
