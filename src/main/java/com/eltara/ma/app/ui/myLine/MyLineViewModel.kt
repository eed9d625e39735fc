/*
 * Runs the line-management requests (recharge-advance catalogue and activation, plan-migration
 * catalogue, PUK, SIM info and SIM swap) and hands each outcome to the UI through its own
 * LiveData. Each call method first sets its private MutableLiveData to Loading. It then builds the
 * whitespace-free encoded info header and the "Bearer "-prefixed tokens, calls the matching
 * MyLineRepository method inside launchOnUi, and publishes the converted result. The public
 * LiveData fields are read-only views of the same objects. The clear methods reset chosen streams
 * to null.
 */
package com.eltara.ma.app.ui.myLine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeResponse
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.assistance.SimSwapRequest
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.myLine.ActivateAvanceRechargeRequest
import com.eltara.ma.app.data.repositories.MyLineRepository
import session.Base64Encoder

class MyLineViewModel(private val repository: MyLineRepository) : BaseViewModel() {

    // ---------- MDN Status ----------
    private val _mdnStatus = MutableLiveData<UiResult<*>>()
    val mdnStatusLive: LiveData<UiResult<*>> = _mdnStatus


    // ---------- Catalogue AvanceRecharge ----------
    private val _catalogAvanceRecharge = MutableLiveData<UiResult<*>>()
    val catalogAvanceRechargeLive: LiveData<UiResult<*>> = _catalogAvanceRecharge


    // ---------- Activation Recharge ----------
    private val _activateRecharge = MutableLiveData<UiResult<ActivateAvanceRechargeResponse>>()
    /**
     * This is the only typed stream, so observers get ActivateAvanceRechargeResponse without a
     * cast; the other streams are UiResult<*>.
     */
    val activateRechargeLive: LiveData<UiResult<ActivateAvanceRechargeResponse>> = _activateRecharge


    // ---------- SIM Info ----------
    private val _simInfo = MutableLiveData<UiResult<*>>()
    val simInfoLive: LiveData<UiResult<*>> = _simInfo

    // ---------- Catalogue Status ----------
    private val _catalogStatus = MutableLiveData<UiResult<*>>()
    val catalogStatusLive: LiveData<UiResult<*>> = _catalogStatus

    // ---------- SIM Swap ----------
    private val _simSwap = MutableLiveData<UiResult<*>>()
    val simSwapLive: LiveData<UiResult<*>> = _simSwap

    // ---------- Deactivate ----------
    private val _deactivateStatus = MutableLiveData<UiResult<*>>()
    val deactivateStatusLive: LiveData<UiResult<*>> = _deactivateStatus

    // ---------- Puk ----------
    private val _puk = MutableLiveData<UiResult<*>>()
    val pukLive: LiveData<UiResult<*>> = _puk

    // ---------- Forfait ----------
    private val _forfait = MutableLiveData<UiResult<*>>()
    val forfaitLive: LiveData<UiResult<*>> = _forfait



    /**
     * LiveData replays its latest value to each new observer, so setting null here keeps an old
     * result from being delivered again. Observers must therefore accept null as well as Loading
     * and results.
     */
    fun clearCatalogAvanceRecharge() {
        _catalogAvanceRecharge.value = null
    }
    fun clearPuk() {
        _puk.value = null
    }
    fun clearSimInfo() {
        _simInfo.value = null
    }

    fun clearSimSwap() {
        _simSwap.value = null
    }

    fun clearActivateRecharge() {
        _activateRecharge.value = null
    }
    fun clearForfait() {
        _forfait.value = null
    }

    fun callActivateAvanceRecharge(token: String, mdnSegmentation: String, request: ActivateAvanceRechargeRequest) = launchOnUi {
        _activateRecharge.value = UiResult.Loading
        // The regex strips every whitespace character, including line breaks, anywhere in the
        // encoded string, so the header value is one unbroken token.
        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        val tokenBearer = "Bearer $token"
        // This local shadows the parameter, so the repository gets the prefixed form, e.g. "abc"
        // becomes "Bearer abc". Both tokens carry the same prefix.
        val mdnSegmentation = "Bearer $mdnSegmentation"
        val result = repository.activateAvanceRecharge(infoBase64Encoder, tokenBearer, mdnSegmentation, request)
        _activateRecharge.value = result.toUiResult()
    }

    /**
     * Unlike the recharge calls, this one sends only the user token and no segmentation token.
     */
    fun callForfaitCatalogue(token: String) = launchOnUi {
        _forfait.value = UiResult.Loading
        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        val tokenBearerWithPrefix = "Bearer $token"

        val result = repository.getMigrationForfait(infoBase64Encoder,tokenBearerWithPrefix)
        _forfait.value = result.toUiResult()
    }



    /**
     * Feeds catalogAvanceRechargeLive, which clearCatalogAvanceRecharge resets to null.
     */
    fun callGetCatalogAvanceRecharge(token:String,mdnSegmentation: String) = launchOnUi {
        _catalogAvanceRecharge.value = UiResult.Loading
        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        val tokenBearer = "Bearer $token"
        val mdnSegmentation = "Bearer $mdnSegmentation"
        val result = repository.getCatalogAvanceRecharge(infoBase64Encoder,tokenBearer,mdnSegmentation)
        _catalogAvanceRecharge.value = result.toUiResult()
    }


    // ---------- Functions ----------
    fun callGetPuk(mdn: String,token:String) = launchOnUi {
        _puk.value = UiResult.Loading
        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        // The bearer token here comes from the stored connected user, not from the token
        // parameter. That parameter is passed to getPuck separately.
        val clientJson = PreferencesHolder.preferences.getString("connectedUser", null)
        // If nothing is stored under "connectedUser", Gson returns null for the null string, and
        // the safe call on the next line handles it.
        val client = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
        // With no stored user or no access token, the header becomes "Bearer " with nothing after
        // it.
        val tokenBearer = "Bearer ${client?.accessToken ?: ""}"
        // The mdn and the unprefixed token parameter go to the repository as separate arguments,
        // next to the header built from the stored user.
        val result = repository.getPuck(infoBase64Encoder, tokenBearer,mdn,token)
        _puk.value = result.toUiResult()

    }

    /**
     * Uses the token parameter directly for the Bearer header, unlike callGetPuk.
     */
    fun callGetSimInfo(mdn:String,token:String) = launchOnUi {
        _simInfo.value = UiResult.Loading

        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
        val tokenBearer = "Bearer $token"
        val result = repository.getSimInfo(infoBase64Encoder, tokenBearer,mdn)

        _simInfo.value = result.toUiResult()
    }

    /**
     * The SimSwapRequest is passed through unchanged; only the headers are built here.
     */
    fun callGetSimSwap(simSwapRequest: SimSwapRequest,token:String) = launchOnUi {
        _simSwap.value = UiResult.Loading
        val infoBase64Encoder = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")

        val tokenBearer = "Bearer $token"
        val result = repository.getSimSwap(infoBase64Encoder,tokenBearer,simSwapRequest)
        _simSwap.value = result.toUiResult()
    }
}
