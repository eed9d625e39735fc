/*
 * Fetches the list of VasItem entries and sends activation requests through the API service,
 * running both calls in the shared RetrofitRunner to get DataResult values. The list call takes
 * its header values as separate arguments. Activation takes a prebuilt map, so the caller's map
 * decides which headers are sent.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.services.ActivateVasRequest
import com.eltara.ma.app.data.models.services.ActivateVasResponse
import com.eltara.ma.app.data.models.services.VasItem
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

import java.util.ArrayList

class VasRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun getVasConfig(sData: String, authorization: String, mdnSegmentationToken: String): DataResult<ArrayList<VasItem>>{
        return retrofitRunner.execute {
            eltaRaService.getVasList(sData, authorization, mdnSegmentationToken)
        }
    }

    suspend fun getActivateVas(headers: Map<String, String>, request: ActivateVasRequest): DataResult<ActivateVasResponse>{
        return retrofitRunner.execute {
            eltaRaService.activateVas(headers, request)
        }
    }

}
