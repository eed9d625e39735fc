/*
 * Forwards home, profile, line, balance and account requests to ApiService, wrapping every call in
 * RetrofitRunner's safeCall or safeResponseCall. The methods take their headers in two ways. Some
 * take a ready-made headers map. Others take sData, an authorization token and a segmentation
 * token as separate strings and hand them to ApiService one by one. deleteAcccount alone builds
 * part of its own header values, taking sData from Base64Encoder. The class keeps no state beyond
 * its two constructor dependencies, so its methods do not depend on one another and need no call
 * order.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.balance.VoiceListModelRequest
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.dashboard.DashboardSortResponse
import com.eltara.ma.app.data.models.home.OffresResponse
import com.eltara.ma.app.data.models.identification.IdentificationStatusResponse
import com.eltara.ma.app.data.models.linesManager.LineAddRequest
import com.eltara.ma.app.data.models.linesManager.LineRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.models.profile.Address
import com.eltara.ma.app.data.models.profile.Adressmail
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.data.models.profile.DeleteAccountResponse
import com.eltara.ma.app.data.models.profile.RequestPassword
import com.eltara.ma.app.data.models.profile.UpdateUser
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import session.Base64Encoder

/**
 * Wraps each ApiService call in RetrofitRunner. Methods using safeCall return the parsed body;
 * methods using safeResponseCall return the raw Response, and a non-2xx answer becomes an Error.
 */
class HomeRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {
    /**
     * The return type is inferred from safeResponseCall. The headers map goes through unchanged,
     * so callers must build every header the endpoint needs.
     */
    suspend fun UpdatePassword(headers: Map<String, String>, request: RequestPassword) =
        retrofitRunner.safeResponseCall { eltaRaService.updatePassword(headers, request) }

    suspend fun UpdateProfile(headers: Map<String, String>, request: Adressmail) =
        retrofitRunner.safeResponseCall { eltaRaService.updateUserEmail(headers, request) }

    suspend fun UpdateProfileName(headers: Map<String, String>, request: UpdateUser) =
        retrofitRunner.safeResponseCall {
            eltaRaService.updateUser(headers, request)
        }

    /**
     * Returns the raw Response; a non-2xx answer arrives as an Error with the server's body.
     */
    suspend fun addLine(headers: Map<String, String>, request: LineAddRequest): DataResult<Response<Unit>> =
        retrofitRunner.safeResponseCall {
            // The content-type string is fixed here rather than taken from the headers map, so
            // callers cannot change it through the map.
            eltaRaService.addLine(headers, "application/json", request)
        }

    /**
     * sData and actionCode are passed positionally, and no authorization token is sent, unlike
     * most calls in this class.
     */
    suspend fun callCGU(sData: String, actionCode: String): DataResult<CGU> =
        retrofitRunner.safeCall { eltaRaService.getCguByAction(sData, actionCode) }

    suspend fun callDashboardSortList(
        sData: String,
        token: String,
        segmentationToken: String
    ): DataResult<List<DashboardSortResponse>> =
        retrofitRunner.safeCall {
            // Named arguments bind each string to its ApiService parameter, so reordering this
            // method's parameters cannot send the token and segmentation values to the wrong
            // slots.
            eltaRaService.getDashboardSections(
                sdata = sData,
                authHeader = token,
                segmentationToken = segmentationToken
            )
        }

    suspend fun callGetAvatar(sData: String, token: String) =
        retrofitRunner.safeCall { eltaRaService.getAvatar(sData, token) }

    /**
     * Arguments are passed positionally in declaration order: sData, authorization, segmentation
     * token, then the rating request body.
     */
    suspend fun callRatingEmail(
        sData: String,
        autorisation: String,
        segmetation: String,
        requeste: RequesteRatingItem,
    ) = retrofitRunner.safeCall {
        eltaRaService.sendEmailNotation(sData, autorisation, segmetation, requeste)
    }

    suspend fun callTrackConnections(
        sData: String,
        token: String,
        mdnSegmentation: String,
    ): DataResult<Response<Unit>> {
        // mdnSegmentation is sent as the segmentationToken argument. The response has no body, so
        // success shows only in the wrapped Response.
        return retrofitRunner.safeResponseCall {
            eltaRaService.checkConnection(
                sdata = sData,
                authorization = token,
                segmentationToken = mdnSegmentation
            )
        }

    }

    suspend fun callUpdateTopics(
        sData: String,
        token: String,
        segmentationToken: String,
        request: UpdateTopicsRequest
    ): DataResult<Response<Unit>> {
        // Other methods returning DataResult<Response<Unit>> use safeResponseCall, but this one
        // goes through safeCall. The Response<Unit> is therefore whatever value safeCall yields
        // for it.
        return retrofitRunner.safeCall {
            return@safeCall eltaRaService.updateTopics(
                sData,
                token,
                segmentationToken,
                request
            )
        }

    }


    suspend fun callWhatsNew(
        sData: String,
        authorization: String,
        segmentationToken: String
    ): DataResult<WhatsNewResponse> {
        return retrofitRunner.safeCall {
            return@safeCall eltaRaService.getWhatsNew(
                sData,
                authorization,
                segmentationToken
            )
        }

    }

    /**
     * The image part is sent exactly as the caller built it. Its form-field name and media type
     * are set where the MultipartBody.Part is created.
     */
    suspend fun uploadUserImage(sData: String, authorization: String, image: MultipartBody.Part): DataResult<Response<Unit>> {
        return retrofitRunner.safeResponseCall {
            eltaRaService.uploadAvatar(
                sData,
                authorization,
                image
            )
        }
    }

    suspend fun updateMainLine(headers: Map<String, String>, request: LineRequest): DataResult<Response<Unit>> =
        retrofitRunner.safeResponseCall { eltaRaService.updateMainLine(headers, request) }

    suspend fun getAddress(headers: Map<String, String>): DataResult<ArrayList<Address>> =
        retrofitRunner.safeCall { eltaRaService.getAddresses(headers) }

    /**
     * The result is an unparsed OkHttp ResponseBody, so the caller must read it and close it when
     * done, as OkHttp requires.
     */
    suspend fun getBalanceVoiceList(
        headers: Map<String, String>,
        request: VoiceListModelRequest
    ): DataResult<ResponseBody> =
        retrofitRunner.safeCall { eltaRaService.getVoiceBalancesList(headers, request) }

    suspend fun deleteMainLine(headers: Map<String, String>, request: LineRequest): DataResult<Response<Unit>> =
        retrofitRunner.safeResponseCall { eltaRaService.removeLine(headers, request) }

    /**
     * Only sData and the token are sent, with no request body.
     */
    suspend fun removeAvatar(sData: String, authorization: String): DataResult<Response<Unit>>  =
        retrofitRunner.safeResponseCall { eltaRaService.removeAvatar(sData, authorization) }

    /**
     * Every whitespace character, line breaks included, is stripped from the encoded value before
     * it is used as sData, so "ab c\n" becomes "abc". The token also gets a "Bearer " prefix here,
     * while other methods pass tokens exactly as given.
     */
    suspend fun deleteAcccount(authorization: String, request: DeleteAccount): DataResult<DeleteAccountResponse> =
        retrofitRunner.safeCall { eltaRaService.deleteAccount(Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(),""), "Bearer $authorization",request) }

    /**
     * The request string is forwarded as the second argument, after the headers map.
     */
    suspend fun getBalance(headers: Map<String, String>, request: String): DataResult<Balance> =
        retrofitRunner.safeCall { eltaRaService.getBalance(headers, request) }

    suspend fun getNewProfil(headers: Map<String, String>) =
        retrofitRunner.safeCall { eltaRaService.getProfile(headers) }

    suspend fun getIdentificationStatus(headers: Map<String, String>, request: OfferRequest):DataResult<IdentificationStatusResponse> =
        retrofitRunner.safeCall { eltaRaService.checkIdentificationStatus(headers, request) }

    /**
     * Arguments go in positionally with authorization first and sData second, the reverse of the
     * other methods' parameter order. ApiService's declaration must therefore follow that same
     * order.
     */
    suspend fun getDisplayOfferMigrationDahboard(
        authorization: String,
        sData: String,
        mdnSegmentationToken: String
    ): DataResult<OffresResponse> =
        retrofitRunner.safeCall {
            eltaRaService.getCatalogDashboard(
                authorization,
                sData,
                mdnSegmentationToken
            )
        }
}
