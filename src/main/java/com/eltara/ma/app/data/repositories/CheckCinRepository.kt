/*
 * Wraps identity checks and client-contact lookup on ApiService so that each returns a DataResult
 * instead of a raw network response. Each method passes one service call to RetrofitRunner.execute
 * inside a lambda. The runner runs the request and turns any failure into a result. The class
 * keeps no state between calls.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.client.CheckCinRequest
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.contact.GetContactClientContactResponse
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.profile.CheckCinRemoveRequest
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner

class CheckCinRepository constructor(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun checkCin(sData: String, request: CheckCinRequest): DataResult<OtpToken> {
        return retrofitRunner.execute { eltaRaService.checkIdentity(sData, request) }
    }

    /**
     * This method takes the same request type as checkRemoveAccount. Only the service call
     * differs: checkIdentityRemoveCin here and checkIdentityRemoveCinMap there. The caller picks
     * the endpoint by picking the method.
     */
    suspend fun checkChangeOffer(
        headers: Map<String, String>,
        request: CheckCinRemoveRequest,
    ): DataResult<OtpToken> {
        return retrofitRunner.execute { eltaRaService.checkIdentityRemoveCin(headers, request) }
    }

    suspend fun checkRemoveAccount(
        headers: Map<String, String>,
        request: CheckCinRemoveRequest,
    ): DataResult<OtpToken> {
        return retrofitRunner.execute { eltaRaService.checkIdentityRemoveCinMap(headers, request) }
    }

    /**
     * This method sends the same CheckCinRequest as checkCin, but it passes the extra data as a
     * headers map rather than a single sData string.
     */
    suspend fun checkCinLigneMangement(
        headers: Map<String, String>,
        request: CheckCinRequest,
    ): DataResult<OtpToken> {
        return retrofitRunner.execute { eltaRaService.checkIdentityByMap(headers, request) }
    }

    /**
     * This is the only method in the class whose result is not an OtpToken.
     */
    suspend fun getClientContactInfo(sdata: String, request: GetClientContactRequest) : DataResult<GetContactClientContactResponse>{
        return retrofitRunner.execute { eltaRaService.getClientContact(sdata, request) }
    }

}
