/*
 * Wraps line-management calls on ApiService in RetrofitRunner, so each method returns whatever
 * execute or executeForResponse produces rather than the raw service result. Most methods pass the
 * caller's sData and authorization strings through unchanged. The two display-roaming methods add
 * a "Bearer " prefix, and getRecharge builds its own URL. The only state is the two injected
 * collaborators, so calls are independent and need no ordering.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.data.models.assistance.SimSwapRequest
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeRequest
import com.eltara.ma.app.data.models.myLine.UpdateDisplayRoamingStatusRequest
import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

/**
 * The class and every method are open, so a subclass can override any single call.
 */
open class MyLineRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
) {

    /**
     * verificationToken is sent to the service as tokenOcr.
     */
    open suspend fun getPuck(
        sData: String,
        authorization: String,
        mdn: String,
        verificationToken: String
    ) = retrofitRunner.execute {
        eltaRaService.getPuk(
            header = sData,
            authorization = authorization,
            mdn = mdn,
            tokenOcr = verificationToken
        )
    }

    /**
     * Avance recharge
     */
    open suspend fun getCatalogAvanceRecharge(
        sData: String,
        authorization: String,
        mdnSegmentation: String
    ) = retrofitRunner.execute {
        eltaRaService.getAdvanceRechargeCatalog(sData, authorization, mdnSegmentation)
    }

    open suspend fun activateAvanceRecharge(
        sData: String,
        authorization: String,
        mdnSegmentation: String,
        request: ActivateAvanceRechargeRequest
    ) = retrofitRunner.execute {
        eltaRaService.activateAdvanceRecharge(sData, authorization, mdnSegmentation, request)
    }

    /**
     * Recharge
     */
    open suspend fun getRecharge(sData: String, mdn: String) = retrofitRunner.execute {
        // Drops the first character and all whitespace before prefixing the 212 country code
        val msisdn = mdn.removeRange(0, 1).replace("\\s".toRegex(), "")
        // The first character and all whitespace are removed before 212 is prefixed. For example,
        // "0612 345 678" becomes "612 345 678", then "612345678", and the URL ends in
        // 212612345678. An empty mdn makes removeRange throw inside the execute block.
        eltaRaService.getProducts("https://api.operator.example/api/v1/ms-catalog/recharge/212${msisdn}", sData)
    }

    /**
     * SIM Info
     */
    open suspend fun getSimInfo(sData: String, authorization: String, mdn: String) =
        retrofitRunner.execute {
            // Named arguments map authorization onto the service's authHeader parameter.
            eltaRaService.getSimInfo(sdata = sData, authHeader = authorization, mdn = mdn)
        }

    /**
     * SIM Swap
     */
    open suspend fun getSimSwap(sData: String, authorization: String, simSwapRequest: SimSwapRequest) =
        retrofitRunner.execute {
            // Here the same authorization value is sent as basicAuth.
            eltaRaService.requestSimSwap(sdata = sData, basicAuth = authorization, request = simSwapRequest)
        }

    /**
     * Forfait Migration
     */
    open suspend fun getMigrationForfait(
        sData: String,
        authorization: String,
    ) = retrofitRunner.execute {
        // Only the header and authorization are sent, with no mdn or segmentation token.
        eltaRaService.getCatalog(sData, authorization)
    }

    /**
     * Published Roming
     */
    open suspend fun getPublishedRoaming(sData: String, type: String, countries: IntArray) =
        retrofitRunner.execute {
            // No authorization header is sent for this list.
            eltaRaService.getPublishedRoamingList(sData, type, countries)
        }

    /**
     * Roaming Destinations / Scheme
     */
    open suspend fun getCountriesList(
        sData: String,
        authorization: String,
        mdnSegmentationToken: String,
        type: CountriesRequestType
    ) = retrofitRunner.execute {
        // Only the enum's screen value reaches the service, not the enum itself.
        eltaRaService.getCountries(sData, authorization, mdnSegmentationToken, type.screen)
    }

    /**
     * Update roaming status
     */
    open suspend fun updateRoamingStatus(
        sData: String,
        bearer: String,
        mdnSegmentationToken: String,
        request: UpdateDisplayRoamingStatusRequest,
    ) = retrofitRunner.executeForResponse {
        // This uses executeForResponse instead of execute. Both tokens get a "Bearer " prefix
        // here, so callers must pass bare tokens or the prefix is doubled.
        eltaRaService.updateRoamingStatus(sData, "Bearer $bearer", "Bearer $mdnSegmentationToken", request)
    }

    /**
     * GET display roaming status
     */
    open suspend fun getDisplayRoaming(
        sData: String,
        bearer: String,
        mdnSegmentationToken: String,
        request: String
    ) = retrofitRunner.execute {
        // Both tokens are prefixed as in updateRoamingStatus, and the request string goes as the
        // final argument.
        eltaRaService.getDisplayRoamingStatus(sData, "Bearer $bearer", "Bearer $mdnSegmentationToken", request)
    }
}
