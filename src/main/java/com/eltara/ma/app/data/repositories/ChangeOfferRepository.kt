/*
 * Wraps ApiService calls for changing a line's offer: checking eligibility, listing the offers the
 * line can move to, reading setup fees and applying the change. Most methods take a caller-built
 * header map and the line's mdn, while getMigrationEligibility takes three separate strings
 * instead. Each call goes through RetrofitRunner.execute and returns its DataResult.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.data.models.offer.UpdateOfferRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.models.otp.OtpTokenchf
import com.eltara.ma.app.data.net.RetrofitRunner
import com.eltara.ma.app.data.net.ApiService

class ChangeOfferRepository (
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
){
    /**
     * Only the mdn field of OfferRequest is sent; no other field of the request reaches the
     * service.
     */
    suspend fun getCheckOfferEligibility(
        headers: Map<String, String>,
        request: OfferRequest
    ): DataResult<ChangeOfferEligibilityResponse> = retrofitRunner.execute {
        eltaRaService.checkOfferEligibility(
            headers,
            request.mdn)
    }

    /**
     * As with the eligibility check, only request.mdn is forwarded.
     */
    suspend fun getDisplayOfferMigration(
        headers: Map<String, String>,
        request: OfferRequest
    ): DataResult<ArrayList<ChangeOfferDisplayItem>> = retrofitRunner.execute {
        eltaRaService.getDisplayOfferMigration(
            headers,
            request.mdn)
    }

    suspend fun getDisplaySetupFess(
        headers: Map<String, String>,
        mdn: String,
        offerId: String
    ): DataResult<DisplaySetupFeesResponse> = retrofitRunner.execute {
        eltaRaService.getDisplaySetupFees(
            headers,
            mdn,
            offerId)
    }

    /**
     * Unlike the header-map methods, the session data, authorization and segmentation token are
     * passed as separate strings, in this order.
     */
    suspend fun getMigrationEligibility(
        sData: String,
        authorization: String,
        segmentationToken: String
    ): DataResult<ChangeOfferEligibilityResponse> = retrofitRunner.execute {
        eltaRaService.getMigrationEligibility(
              sData,
                authorization,
                segmentationToken
            )
        }

    /**
     * Wraps the raw otpToken string in an OtpTokenchf before sending, so callers pass only the
     * token string.
     */
    suspend fun updateOffer(
        headers: Map<String, String>,
        mdn: String,
        offerId: String,
        otpToken: String
    ) = retrofitRunner.execute {
        eltaRaService.changeOfferWithOtp(headers, mdn, offerId, OtpTokenchf(otpToken))
    }
    /**
     * Applies the change with a caller-built UpdateOfferRequest body in place of an OTP token.
     * Like updateOffer, its return type is inferred from execute.
     */
    suspend fun updateOfferCameleon(
        headers: Map<String, String>,
        mdn: String,
        offerId: String,
        request: UpdateOfferRequest
    ) = retrofitRunner.execute {
        eltaRaService.changeOffer(headers, mdn, offerId, request)
    }


}
