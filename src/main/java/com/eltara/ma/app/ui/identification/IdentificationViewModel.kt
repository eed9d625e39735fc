/*
 * Runs the identification requests for the UI: eligibility, a customer CRM update, OCR
 * verification, a document OCR upload and a WiFi 6 swap eligibility check. Each call posts Loading
 * to its own LiveData and builds auth values from a bearer token and a whitespace-stripped encoded
 * string. It then awaits the repository inside launchOnUi and posts the result through toUiResult.
 * The five streams are separate, and a later call on a stream overwrites its earlier value.
 * LiveData replays its last value to new observers, so the clear methods reset a stream to null to
 * keep a handled result from being delivered again.
 */
package com.eltara.ma.app.ui.identification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.data.models.identification.UpdateCostumerCrmRequest
import com.eltara.ma.app.data.models.myLine.VerifyOcrRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.repositories.IdentificationRepository
import id.zelory.compressor.Compressor
import java.io.File
import app.session.OfferManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import session.Base64Encoder

/**
 * Each call posts Loading to its own LiveData, then the repository result mapped with toUiResult;
 * the matching clear method resets it to null.
 */
class IdentificationViewModel(private val repository: IdentificationRepository) : BaseViewModel() {

    /**
     * Typed as Any, so observers of this stream and of the CRM, swap and verify streams get no
     * typed response model.
     */
    private val _eligibility = MutableLiveData<UiResult<Any>?>()
    val eligibilityLive: LiveData<UiResult<Any>?> = _eligibility

    /**
     * This is the only stream typed to its response model, PostOcrResponse.
     */
    private val _ocr = MutableLiveData<UiResult<PostOcrResponse>?>()
    val ocrLive: LiveData<UiResult<PostOcrResponse>?> = _ocr

    private val _swapWifi6 = MutableLiveData<UiResult<Any>?>()
    val swapWifi6Live: LiveData<UiResult<Any>?> = _swapWifi6

    private val _crm = MutableLiveData<UiResult<Any>?>()
    val crmLive: LiveData<UiResult<Any>?> = _crm

    private val _verifyOcr = MutableLiveData<UiResult<Any>?>()
    val verifyOcrLive: LiveData<UiResult<Any>?> = _verifyOcr

fun callGetIdentificationEligibility(username: String, token: String) = launchOnUi {
        _eligibility.value = UiResult.Loading
        // The regex removes every whitespace character, including line breaks, so the encoded
        // value fits on a single header line.
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val headers = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to sdata
        )

        val res = repository.getIdentificationEligibility(headers, OfferRequest(username))
        _eligibility.value = res.toUiResult()
    }

    fun callGetUpdateCustomerCrm(request: UpdateCostumerCrmRequest, mdnSegmentation: String, token: String) = launchOnUi {
        _crm.value = UiResult.Loading
        "++++++  >>>  ${request.recto}"
        val sdata = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
        val headers = hashMapOf(
            "Authorization" to "Bearer $token",
            "sdata" to sdata
        )
        // mdnSegmentation is passed as given here, while callVerifyOcrScan prefixes it with
        // "Bearer ".
        val res = repository.getIdentificationupdateCrm(headers, mdnSegmentation, request)
        _crm.value = res.toUiResult()
    }

    fun callVerifyOcrScan(token: String, mdnSegmentation: String, request: VerifyOcrRequest) = launchOnUi {
        _verifyOcr.value = UiResult.Loading

        // Both tokens get the prefix here, so a token "abc" is sent as "Bearer abc".
        val res = repository.callVerifyOcrScan(
            sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            token = "Bearer $token",
            mdnSegmentationToken = "Bearer $mdnSegmentation",
            request = request
        )
        _verifyOcr.value = res.toUiResult()
    }

    /**
     * Compresses the document image and uploads it with its form fields for OCR.
     */
     fun callIdentificationOcr(
 image: String?,
         path: String,
         mdn: String,
         documentType: String,
         documentFace: String,
         pOcrToken: String,
         token: String,motif: String
    ) = launchOnUi {
        val frontOcr = File(path)
        // The compressed copy is uploaded instead of the original file, and its name becomes the
        // part's file name.
        val compressedFrontOcr = Compressor.compress(MainActivity.activityInstance.baseContext, frontOcr)
        // image is a MIME type string. When it is null, the safe call yields a null media type and
        // the part is sent without a content type.
        val requestFileFront = RequestBody.create(image?.toMediaType(), compressedFrontOcr)
        val bodyFront = MultipartBody.Part.createFormData("document", compressedFrontOcr.name, requestFileFront)

        // Every form field is sent as a text/plain part. ocrToken is built even when the no-token
        // endpoint ends up being used.
        val lineOcr = mdn.toRequestBody("text/plain".toMediaTypeOrNull())
        val documentTypeId = documentType.toRequestBody("text/plain".toMediaTypeOrNull())
        val documentFaceBody = documentFace.toRequestBody("text/plain".toMediaTypeOrNull())
        val ocrToken = "Bearer $pOcrToken".toRequestBody("text/plain".toMediaTypeOrNull())
        val motifs = motif.toRequestBody("text/plain".toMediaTypeOrNull())
        // Loading is posted only after compression and part building, so that work happens before
        // observers see Loading.
        _ocr.value = UiResult.Loading

        // Without an OCR token the upload goes to the endpoint that takes no token part
        if (pOcrToken.isEmpty()){
            // With no active line, or a null segmentation token, this header becomes just "Bearer
            // ".
            val res = repository.identificationOcr(
                sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                authorization = "Bearer $token",
                mdnSegmentationToken = "Bearer ${OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""}",
                lineOcr,
                documentTypeId,
                documentFaceBody,
                motifs,
                bodyFront
            )
            _ocr.value = res.toUiResult()
        }else{
            // The unnamed arguments are positional, so they must follow this repository method's
            // parameter order. That order differs from identificationOcr: the file part comes
            // before the token, and motifs come last.
            val res = repository.identificationOcrWithToken(
                sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
                authorization = "Bearer $token",
                mdnSegmentation = "Bearer ${OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""}",
                lineOcr,
                documentTypeId,
                documentFaceBody,
                bodyFront,
                ocrToken,
                motifs
            )
            _ocr.value = res.toUiResult()
        }

    }

    /**
     * Checks WiFi 6 switch eligibility
     */
    fun getSwapWifi6Eligibility(mdn: String, cin: String, token: String) = launchOnUi {
        _swapWifi6.value = UiResult.Loading
        // cin and mdn are passed by name, so their order here does not depend on the parameter
        // order.
        val res = repository.getSwapWifi6Eligibility(
            sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            authorization = "Bearer $token",
            mdnSegmentationToken = "Bearer ${OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""}",
            cin = cin,
            mdn = mdn
        )
        _swapWifi6.value = res.toUiResult()
    }

    /**
     * Each clear affects only its own stream and leaves any request in progress alone, so a later
     * result can still arrive after the reset.
     */
    fun clearSwapWifi6State() { _swapWifi6.value = null }
    fun clearOcrState() { _ocr.value = null }
    fun clearEligibilityState() { _eligibility.value = null }
    fun clearCrmState() { _crm.value = null }
    fun clearVerifyOcrState() { _verifyOcr.value = null }
}
