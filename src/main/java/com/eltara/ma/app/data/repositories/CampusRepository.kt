/*
 * Sends a campus swap request through retrofitRunner.execute and returns its DataResult unchanged.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.myLine.CampusSwapRequest
import com.eltara.ma.app.data.models.myLine.CampusSwapResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class CampusRepository(private val retrofitRunner: RetrofitRunner, private val eltaRaService: ApiService) {

    suspend fun campusSwap(sData: String, authorization: String, mdnSegmentationToken:String, request: CampusSwapRequest): DataResult<CampusSwapResponse> {
        return retrofitRunner.execute {
            // All four values are passed by name, so sData lands in header and
            // mdnSegmentationToken in segmentationToken even if the order of parameters in
            // swapCampus changes.
            eltaRaService.swapCampus(header= sData, authorization = authorization, segmentationToken =  mdnSegmentationToken,campusSwapRequest = request)
        }
    }
}
