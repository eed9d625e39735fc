/*
 * Keeps the results of five assistance requests in separate LiveData streams, each exposed
 * read-only over a private mutable one. Every call sets its stream to UiResult.Loading, awaits the
 * repository inside launchOnUi, then publishes result.toUiResult(), so observers see Loading
 * followed by one outcome. Each request sends an sdata value from Base64Encoder.encodeInfoBase64
 * with whitespace stripped, plus Bearer-prefixed values. The reset methods put null back so a
 * screen can tell a handled result from a new one.
 */
package com.eltara.ma.app.ui.assistance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.assistance.ContactUsRequestG
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.repositories.AssistanceRepository
import session.Base64Encoder

class AssistanceViewModel(private val repository: AssistanceRepository) : BaseViewModel() {

    private val suspendLineMutable = MutableLiveData<UiResult<Any>?>()
    val suspendLine: LiveData<UiResult<Any>?> = suspendLineMutable

    private val configMutable = MutableLiveData<UiResult<Any>?>()
    val config: LiveData<UiResult<Any>?> = configMutable

    private val contactUsMutable = MutableLiveData<UiResult<Any>?>()
    val contactUs: LiveData<UiResult<Any>?> = contactUsMutable

    private val checkLineMutable = MutableLiveData<UiResult<Any>?>()
    val checkLine: LiveData<UiResult<Any>?> = checkLineMutable

    private val recoverPukMutable = MutableLiveData<UiResult<*>>()
    val recoverPukState: LiveData<UiResult<*>> = recoverPukMutable

    fun callGetSuspendLine(username: String, token: String) = launchOnUi {
        suspendLineMutable.value = UiResult.Loading
        val result = repository.getSuspendLine(
            hashMapOf(
                "Authorization" to "Bearer " + token,
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            ),
            OfferRequest(username)
        )
        suspendLineMutable.value = result.toUiResult()
    }

    fun callConfigInternt(username: String, token: String) = launchOnUi {
        configMutable.value = UiResult.Loading
        val result = repository.callConfig(
            hashMapOf(
                "Authorization" to "Bearer " + token,
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            ),
            "Bearer " + username
        )
        configMutable.value = result.toUiResult()
    }

    fun callGetContactUs(
        request: ContactUsRequestG,
        mdnSegmentation: String,
        token: String
    ) = launchOnUi {
        contactUsMutable.value = UiResult.Loading
        val result = repository.getContactUs(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "Bearer " + token,
            "Bearer " + mdnSegmentation,
            request
        )
        contactUsMutable.value = result.toUiResult()
    }

    fun callCheckLineStatus(
        token: String,
        mdnSegmentation: String
    ) = launchOnUi {
        checkLineMutable.value = UiResult.Loading
        val result = repository.callCheckLineStatus(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "Bearer " + token,
            "Bearer " + mdnSegmentation
        )
        checkLineMutable.value = result.toUiResult()
    }

    fun recoverPukCode(mdnSegmentation: String, accessToken: String) = launchOnUi {
        recoverPukMutable.value = UiResult.Loading
        // mdnSegmentation is passed twice, first as is and then Bearer-prefixed.
        val result = repository.getPuk(
            Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), ""),
            "Bearer " + accessToken,
            mdnSegmentation,
            "Bearer " + mdnSegmentation
        )
        recoverPukMutable.value = result.toUiResult()
    }

    fun resetRecoverPukState() {
        // LiveData hands its latest value to each new observer, so clearing it keeps an already
        // handled PUK result from being delivered again.
        recoverPukMutable.value = null
    }

    fun resetCheckLine() {
        checkLineMutable.value = null
    }

    fun resetConfig() {
        configMutable.value = null
    }

    fun resetContactUs() {
        // Unlike the setValue resets above, postValue applies the null later on the main thread,
        // so a value set in the meantime can be replaced by this null.
        contactUsMutable.postValue(null)
    }

    fun resetSuspendLine() {
        suspendLineMutable.postValue(null)
    }
}
