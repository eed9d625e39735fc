/*
 * Forwards each OTP, terms and client-contact request to ApiService inside RetrofitRunner, which
 * wraps the outcome in a DataResult. Six methods use execute; sendOtp and checkMdn use
 * executeForResponse and keep the raw Response. The class holds only its two injected
 * collaborators, so the calls need no set order.
 */
package com.eltara.ma.app.data.repositories

import com.eltara.ma.app.common.DataResult
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.client.GetContactRequestModel
import com.eltara.ma.app.data.models.contact.GetClientContactRequest
import com.eltara.ma.app.data.models.otp.CheckOTPRequestV2
import com.eltara.ma.app.data.models.otp.CheckOtp
import com.eltara.ma.app.data.models.otp.OtpToken
import com.eltara.ma.app.data.models.otp.RequestOtp
import com.eltara.ma.app.data.models.otp.RequestOtpV2
import com.eltara.ma.app.data.models.otp.SendOtpResponse
import com.eltara.ma.app.data.net.ApiService
import com.eltara.ma.app.data.net.RetrofitRunner
import retrofit2.HttpException

class OtpRepository(
    private val retrofitRunner: RetrofitRunner,
    private val eltaRaService: ApiService
) {

    suspend fun callGetCu(
        sData: String,
    ): DataResult<CGU> = retrofitRunner.execute {
        eltaRaService.getMainCgu(sData)
    }

    // Returns the raw response instead of its body; a non-2xx answer becomes an Error
    suspend fun sendOtp(sData: String,otpRequest: RequestOtp) = retrofitRunner.executeForResponse {
        // Throwing HttpException from inside the block hands the failed response, status code
        // included, to the runner's error handling, while also leaves a successful response
        // unchanged.
        eltaRaService.sendOtp(sData,otpRequest).also { if (!it.isSuccessful) throw HttpException(it) }
    }

    suspend fun sendOtpV2(sData: String,authorization: String?, otpRequest: RequestOtpV2) : DataResult<SendOtpResponse> = retrofitRunner.execute {
        eltaRaService.sendOtpV2(sData,authorization, otpRequest)
    }

    suspend fun checkOtpV2(sData: String,authorization: String?, checkOTPRequestV2: CheckOTPRequestV2) : DataResult<OtpToken> = retrofitRunner.execute {
        eltaRaService.checkOtpV2(sData,authorization, checkOTPRequestV2)
    }

    suspend fun checkOtp(sData: String, checkOtp: CheckOtp) = retrofitRunner.execute {
        eltaRaService.checkOtp(sData, checkOtp)
    }

    // Returns the raw response instead of its body; a non-2xx answer becomes an Error
    suspend fun checkMdn(sData: String, mdn: String) = retrofitRunner.executeForResponse {
        // Same check as sendOtp; the mdn string is wrapped in a GetContactRequestModel before the
        // call.
        eltaRaService.checkClientContact(sData, GetContactRequestModel(mdn)).also { if (!it.isSuccessful) throw HttpException(it) }
    }

    suspend fun chkOtps(map : Map<String,String>, checkOtp: CheckOtp) = retrofitRunner.execute {
        // The map goes to checkOtpMap as is, in place of the single sData value the other calls
        // take; return@execute only names the lambda's result.
        return@execute eltaRaService.checkOtpMap(map, checkOtp)
    }
    suspend fun getClientContactInfo(sData: String,getClientContactRequest: GetClientContactRequest) = retrofitRunner.execute {
        return@execute eltaRaService.getClientContact(sData,getClientContactRequest)
    }
}
