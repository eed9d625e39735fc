/*
 * Wraps each customer-info call of ApiService in retrofitRunner.execute and returns the DataResult
 * it gives back. The repo keeps no state beyond its two constructor objects, which every method
 * shares, so the methods can be called in any order.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequest
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequestMdn
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class BoutiqueInfoClientRepo(private val retrofitRunner: RetrofitRunner, private val eltaRaService: ApiService) {

    /**
     * Passes sData as the named sdata argument of getCities; the list of city names comes back
     * inside the DataResult.
     */
    suspend fun getCitiesList(sData: String): DataResult<List<String>> {
        return retrofitRunner.execute {
            eltaRaService.getCities(sdata = sData)
        }
    }

    /**
     * Hands the InfoClient body, sdata and a fixed absolute customer endpoint URL to
     * postClientInfo, so the target address is set here rather than passed in by callers.
     */
    suspend fun getInfoClient(client: InfoClient, sdata: String): DataResult<ResponseInfoClient> {
        return retrofitRunner.execute {
            eltaRaService.postClientInfo(
                client,
                sdata,
                "https://api.operator.example/api/v1/ms-ecom/customer"
            )
        }
    }

    /**
     * Uses the same URL as getInfoClient; only the body type, OcrInfoClient, and the ApiService
     * method differ.
     */
    suspend fun getInfoClient2(client: OcrInfoClient, sdata: String): DataResult<ResponseInfoClient> {
        return retrofitRunner.execute {
            eltaRaService.postClientInfo2(
                client,
                sdata,
                "https://api.operator.example/api/v1/ms-ecom/customer"
            )
        }
    }

    /**
     * Fetches the CGU through getAcquisitionCgu, with sdata as its only argument.
     */
    suspend fun getsgu(sdata: String): DataResult<CGU> {
        return retrofitRunner.execute {
            eltaRaService.getAcquisitionCgu(sdata)
        }
    }

    /**
     * The compiler picks this overload by request type: an UpdateClientInfoRequest goes to
     * updateCustomerInfo.
     */
    suspend fun updateInfoClient(
        sData: String,
        request: UpdateClientInfoRequest
    ): DataResult<ResponseInfoClient> {
        return retrofitRunner.execute {
            eltaRaService.updateCustomerInfo(
                header = sData, body = request
            )
        }
    }
    /**
     * An UpdateClientInfoRequestMdn goes to updateCustomerInfoMdn instead; both overloads pass
     * sData as the named header argument.
     */
    suspend fun updateInfoClient(
        sData: String,
        request: UpdateClientInfoRequestMdn
    ): DataResult<ResponseInfoClient> {
        return retrofitRunner.execute {
            eltaRaService.updateCustomerInfoMdn(
                header = sData, body = request)
        }
    }
}
