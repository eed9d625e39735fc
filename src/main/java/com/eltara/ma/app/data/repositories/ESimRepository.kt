/*
 * Wraps the eSIM calls of an ApiService so that callers get DataResult values. Each suspend method
 * builds a lambda that calls one ApiService method, passing its own arguments in the same order
 * and unchanged. It hands that lambda to the shared RetrofitRunner and returns whatever execute
 * gives back. The class holds no mutable state beyond its two constructor dependencies, so any
 * ordering of tokens between calls is left to the caller.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.esim.ESIMEligibilityResponse
import com.eltara.ma.app.data.models.esim.ESIMFeesResponse
import com.eltara.ma.app.data.models.esim.ESIMOrderResponse
import com.eltara.ma.app.data.models.esim.ESIMOrderResponseNew
import com.eltara.ma.app.data.models.esim.ESIMResponse
import com.eltara.ma.app.data.models.esim.ESIMSwapRequest
import com.eltara.ma.app.data.models.esim.ESIMSwapResponse
import com.eltara.ma.app.data.models.esim.device.Device
import com.eltara.ma.app.data.models.tutorials.TutorialData
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

/**
 * Both dependencies are injected: retrofitRunner runs each call and produces the DataResult, while
 * eltaRaService supplies the request methods.
 */
class ESimRepository(private val retrofitRunner: RetrofitRunner, private val eltaRaService: ApiService) {

    /**
     * All five header values are nullable and are forwarded without checks, so a null reaches the
     * service call as is.
     */
    suspend fun getESIM(
        sData: String?,
        authorization: String?,
        segmentationToken: String?,
        eligibilityToken: String?,
        verificationToken: String?,
    ): DataResult<ESIMResponse> {
        return retrofitRunner.execute {
            eltaRaService.getEsimInfo(
                sData,
                authorization,
                segmentationToken,
                eligibilityToken,
                verificationToken
            )
        }
    }

    suspend fun getESIMEligibility(
        sData: String?,
        authorization: String?,
        segmentationToken: String?
    ): DataResult<ESIMEligibilityResponse> {
        return retrofitRunner.execute {
            eltaRaService.getEsimEligibility(
                sData,
                authorization,
                segmentationToken
            )
        }
    }

    /**
     * Returns ESIMOrderResponse, while getESIMOrderNew sends the same two arguments to
     * getEsimOrderNew and yields ESIMOrderResponseNew.
     */
    suspend fun getESIMOrder(sData: String?, refNumber: String?): DataResult<ESIMOrderResponse> {
        return retrofitRunner.execute { eltaRaService.getEsimOrder(sData, refNumber) }
    }

    suspend fun getESIMOrderNew(sData: String?, refNumber: String?): DataResult<ESIMOrderResponseNew> {
        return retrofitRunner.execute {
            eltaRaService.getEsimOrderNew(
                sData,
                refNumber
            )
        }
    }

    suspend fun getESimDevice(sData: String?): DataResult<List<Device>> {
        return retrofitRunner.execute {
            eltaRaService.getEsimDevices(sData)
        }
    }

    suspend fun getESimInstallationTutorial(sData: String?, code: String?): DataResult<TutorialData> {
        return retrofitRunner.execute {
            eltaRaService.getTutorialByCode(
                sData,
                code
            )
        }
    }

    /**
     * Every parameter is a positional nullable String, so the order must match getEsimFees
     * exactly; swapping token and type would still compile.
     */
    suspend fun getEsimFees(
        sData: String?,
        authorization: String?,
        segmentationToken: String?,
        eligibilityToken: String?,
        token: String?,
        type: String?
    ): DataResult<ESIMFeesResponse> {
        return retrofitRunner.execute {
            eltaRaService.getEsimFees(
                sData,
                authorization,
                segmentationToken,
                eligibilityToken,
                token,
                type
            )
        }
    }

    /**
     * Takes the same inputs as swapEsim but calls payServiceEsimCallback instead of
     * payServiceEsim.
     */
    suspend fun getEsimSwapPaymentUrl(
        sData: String?,
        authorization: String?,
        segmentationToken: String?,
        request: ESIMSwapRequest?
    ) : DataResult<ESIMSwapResponse> {
        return retrofitRunner.execute {
            eltaRaService.payServiceEsimCallback(
                sData,
                authorization,
                segmentationToken,
                request
            )
        }
    }

    /**
     * Unlike getESIMEligibility, this adds a type argument and calls getEsimServiceEligibility,
     * yet returns the same ESIMEligibilityResponse model.
     */
    suspend fun serviceESIMEligibility(
        sData: String?,
        authorization: String?,
        segmentationToken: String?,
        type: String?
    ): DataResult<ESIMEligibilityResponse> {
        return retrofitRunner.execute {
            eltaRaService.getEsimServiceEligibility(
                sData,
                authorization,
                segmentationToken,
                type
            )
        }
    }

    /**
     * Shares its inputs and ESIMSwapResponse result with getEsimSwapPaymentUrl but targets
     * payServiceEsim.
     */
    suspend fun swapEsim(
        sData: String?,
        authorization: String?,
        segmentationToken: String?,
        request: ESIMSwapRequest?
    ): DataResult<ESIMSwapResponse> {
        return retrofitRunner.execute {
            eltaRaService.payServiceEsim(
                sData,
                authorization,
                segmentationToken,
                request
            )
        }
    }

}
