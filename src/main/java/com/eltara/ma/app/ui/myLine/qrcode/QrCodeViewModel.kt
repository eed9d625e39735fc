/*
 * Exposes two screen states as LiveData, each a UiResult that moves from Loading to a mapped
 * repository result. The quick response call builds a Base64 authorization with its whitespace
 * removed and bearer forms of both tokens, then sends them to the repository with type and
 * product. The recharge list call sends only the Base64 header and mdn. ResultMappers.toUiResult
 * turns each response into the published state, and the clear methods reset each stream to null.
 */
package com.eltara.ma.app.ui.myLine.qrcode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.image.TextUtils
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeQuickActionResponse
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.data.repositories.QrCodeRepository
import session.Base64Encoder
import kotlinx.coroutines.launch

class QrCodeViewModel(
    private val repository: QrCodeRepository
) : BaseViewModel() {

    // ===========================
    // QUICK RESPONSE
    // ===========================
    private val _quickResponse = MutableLiveData<UiResult<QrCodeQuickActionResponse>>()
    val quickResponse: LiveData<UiResult<QrCodeQuickActionResponse>> = _quickResponse

    /**
     * The body starts a separate coroutine in viewModelScope from inside launchOnUi, and publishes
     * its states with postValue rather than by assigning value.
     */
    fun callQrCodeQuickResponse(
        authorization: String,
        segmentationToken: String,
        type: String,
        product: String? = null
    ) = launchOnUi {
        // Estado loading
        viewModelScope.launch {
            // Loading is posted before the header and tokens are built. The regex below strips
            // every whitespace character, including line breaks, from the encoded value.
            this@QrCodeViewModel._quickResponse.postValue(UiResult.Loading)

            // 1) Authorization base64 (clean)
            val auth: String = Base64Encoder
                .encodeInfoBase64().replace("\\s".toRegex(), "")

            // 2) Bearer token de la autorización y de la segmentación
            val bearer: String = TextUtils.toBearerToken(authorization)
            val segToken: String = TextUtils.toBearerToken(segmentationToken)

            // 3) Llamada a repo
            val resp = repository.callQrCodeQuickResponse(
                auth,
                bearer,
                segToken,
                type,
                product
            )

            // A null product is passed to the repository unchanged.
            this@QrCodeViewModel._quickResponse.postValue(ResultMappers.toUiResult(resp))
        }
    }


    /** Limpia el estado de quickResponse. */
    fun clearQuickResponse() {
        // Assigning value must happen on the main thread. Observers then receive a null UiResult
        // and must handle it.
        _quickResponse.value = null
    }

    // ===========================
    // RECARGA (lista de recargas)
    // ===========================
    private val _rechargeList = MutableLiveData<UiResult<ArrayList<Product>>>()
    val rechargeList: LiveData<UiResult<ArrayList<Product>>> = _rechargeList

    fun getRechargeList(mdn: String) = launchOnUi {
        // Assigning value directly needs the main thread, so this block depends on launchOnUi
        // running there.
        _rechargeList.value = UiResult.Loading

        // authorization base64 (clean)
        val auth = Base64Encoder
            .encodeInfoBase64()
            .replace("\\s".toRegex(), "")

        // This call uses the same cleaned Base64 header as the quick response, but sends no bearer
        // tokens.
        val resp = repository.getRecharge(auth, mdn)

        // Mapeo a UiResult
        _rechargeList.value = ResultMappers.toUiResult(resp)
    }


    fun clearRechargeList() {
        // Like clearQuickResponse, this must be called on the main thread and leaves observers
        // with null.
        _rechargeList.value = null
    }
}
