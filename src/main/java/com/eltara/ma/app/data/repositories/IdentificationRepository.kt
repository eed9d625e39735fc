/*
 * Forwards identification requests to ApiService. Each suspend method passes its arguments
 * unchanged to one ApiService call inside retrofitRunner.execute, and returns the DataResult that
 * execute produces. The class holds no state beyond its two injected collaborators, so its methods
 * can be called in any order. Callers build the header maps, tokens and multipart parts, and any
 * nulls are passed straight through.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.assistance.sav.VerifyOcrResponse
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmResponse
import com.eltara.ma.app.data.models.myLine.VerifyOcrRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import okhttp3.MultipartBody
import okhttp3.RequestBody

class IdentificationRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService,
) {

    /**
     * The header map and the offer request may both be null; neither is checked here before
     * updateCustomerCrm's sibling call is made.
     */
    suspend fun getIdentificationEligibility(headers: Map<String, String>?,request: OfferRequest?): DataResult<IdentificationEligibilityResponse> {
        return retrofitRunner.execute {
            eltaRaService.checkIdentificationEligibility(headers,request)
        }
    }
    /**
     * mdnSegmentation is passed to updateCustomerCrm as its own argument, separate from the header
     * map.
     */
    suspend fun getIdentificationupdateCrm(headers: Map<String, String>?,mdnSegmentation:String?, request: UpdateCostumerCrmRequest?): DataResult<UpdateCostumerCrmResponse> {
        return retrofitRunner.execute {
            eltaRaService.updateCustomerCrm(headers,mdnSegmentation,request)
        }
    }

    /**
     * Returns the same response type as getIdentificationEligibility, but sends cin and mdn
     * strings instead of an OfferRequest body.
     */
    suspend fun getSwapWifi6Eligibility(
        sData: String?,
        authorization: String?,
        mdnSegmentationToken: String?,
        cin: String?,
        mdn: String?
    ): DataResult<IdentificationEligibilityResponse> {
        return retrofitRunner.execute {
            eltaRaService.checkEligibilityWithCinAndMdn(sData, authorization, mdnSegmentationToken, cin, mdn)
        }
    }

    /**
     * Text fields arrive already wrapped as RequestBody and the file as a MultipartBody.Part, so
     * the caller handles all encoding.
     */
    suspend fun identificationOcr( sData: String?,
                                   authorization: String?,
                                   mdnSegmentationToken: String?,
                                   mdn: RequestBody?,
                                   documentType: RequestBody?,
                                   documentFace: RequestBody?,
                                   motif: RequestBody?,
                                   document: MultipartBody.Part?): DataResult<PostOcrResponse> {
        return retrofitRunner.execute {
            eltaRaService.postIdentificationOcr(sData,authorization,mdnSegmentationToken,mdn,documentType,documentFace,motif,document)
        }
    }

    suspend fun identificationOcrWithToken(
        sData: String?,
        authorization: String?,
        mdnSegmentation: String?,
        mdn: RequestBody?,
        documentType: RequestBody?,
        documentFace: RequestBody?,
        document: MultipartBody.Part?,
        ocrToken: RequestBody?,
        motif: RequestBody?
    ): DataResult<PostOcrResponse> {
        return retrofitRunner.execute {
            // The service takes ocrToken and motif before document, which differs from this
            // method's parameter order, so the arguments are reordered here; changing either
            // signature means rechecking this mapping.
            eltaRaService.postOcrWithToken(
                sData,
                authorization,
                mdnSegmentation,
                mdn,
                documentType,
                documentFace,
                ocrToken,
                motif,
                document
            )
        }
    }

    /**
     * Uses the same three header strings as the OCR uploads, but sends a VerifyOcrRequest body
     * instead of multipart parts.
     */
    suspend fun callVerifyOcrScan(
        sData: String?,
        token: String?,
        mdnSegmentationToken: String?,
        request: VerifyOcrRequest?
    ): DataResult<VerifyOcrResponse> {
        return retrofitRunner.execute {
            eltaRaService.verifyOcrScan(
                sData,
                token,
                mdnSegmentationToken,
                request
            )
        }
    }
}
