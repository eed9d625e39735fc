/*
 * Runs the registration screen's server calls: looking up a client from typed or OCR-read details,
 * fetching CGU data and the city list, and updating the client record. Each request sets its
 * LiveData to Loading, builds a whitespace-stripped flag from Base64Encoder, calls
 * BoutiqueInfoClientRepo and posts the result wrapped by toUiResult. The clear methods reset a
 * stream to null. Both lookups share one stream, and both update variants share another, so an
 * observer sees only the latest call of each pair.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration

import androidx.lifecycle.MutableLiveData
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.infoClient.ResponseInfoClient
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.boutique.infoClient.InfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequest
import com.eltara.ma.app.data.models.boutique.infoClient.UpdateClientInfoRequestMdn
import com.eltara.ma.app.data.repositories.BoutiqueInfoClientRepo
import session.Base64Encoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationViewModel(
    val boutiqueInfoClientRepo: BoutiqueInfoClientRepo
) : BaseViewModel() {

    /**
     * Null is the idle state set by clearClientIdResult, distinct from Loading.
     */
    private val _clientIdResult = MutableLiveData<UiResult<ResponseInfoClient>?>()
    val clientIdLiveData: MutableLiveData<UiResult<ResponseInfoClient>?> = _clientIdResult

    private val _cgu = MutableLiveData<UiResult<Any>?>()
    val cguLiveData: MutableLiveData<UiResult<Any>?> = _cgu

    private val _cities = MutableLiveData<UiResult<Any>?>()
    val citiesLiveData: MutableLiveData<UiResult<Any>?> = _cities

    private val _updateInfoClient = MutableLiveData<UiResult<Any>?>()
    val updateLiveData: MutableLiveData<UiResult<Any>?> = _updateInfoClient


    fun getClientId(infoClient: InfoClient) {
        // Set before launching so observers see Loading at once, which means this method must be
        // called from the main thread.
        _clientIdResult.value = UiResult.Loading

        backgroundCoroutine {
            val flag = Base64Encoder.encodeInfoBase64().toString()
            // The "\\s" pattern removes every whitespace character, including line breaks, so
            // "ab\ncd" becomes "abcd".
            val cleanFlag = flag.replace("\\s".toRegex(), "")
            val result = boutiqueInfoClientRepo.getInfoClient(infoClient ,cleanFlag)
            // setValue on LiveData throws off the main thread, so the result is posted after
            // switching back to Main.
            withContext(Dispatchers.Main) {
                _clientIdResult.value = toUiResult(result)
            }
        }
    }

    fun clearUpdateResult() {
        _updateInfoClient.value = null
    }

    fun clearClientIdResult() {
        _clientIdResult.value = null
    }

    /**
     * Differs from getClientId only in taking OCR-read details and calling getInfoClient2, and it
     * writes to the same stream.
     */
    fun getClientId2(infoClient: OcrInfoClient) {
        _clientIdResult.value = UiResult.Loading

        backgroundCoroutine {
            val flag = Base64Encoder.encodeInfoBase64().toString()
            val cleanFlag = flag.replace("\\s".toRegex(), "")
            val result = boutiqueInfoClientRepo.getInfoClient2(infoClient ,cleanFlag)
            withContext(Dispatchers.Main) {
                _clientIdResult.value = toUiResult(result)
            }
        }
    }

    fun getCGU() {
        _cgu.value = UiResult.Loading

        backgroundCoroutine {
            val flag = Base64Encoder.encodeInfoBase64().toString()
            val cleanFlag = flag.replace("\\s".toRegex(), "")
            val result = boutiqueInfoClientRepo.getsgu(cleanFlag)
            withContext(Dispatchers.Main) {
                _cgu.value = toUiResult(result)
            }
        }
    }

    fun clearCguResult() {
        _cgu.value = null
    }

    fun getCitiesList() {
        _cities.value = UiResult.Loading

        backgroundCoroutine {
            val flag = Base64Encoder.encodeInfoBase64().toString()
            val cleanFlag = flag.replace("\\s".toRegex(), "")
            val result = boutiqueInfoClientRepo.getCitiesList(cleanFlag)
            withContext(Dispatchers.Main) {
                _cities.value = toUiResult(result)
            }
        }
    }

    fun clearCitiesResult() {
        _cities.value = null
    }

    /**
     * The block sets value directly with no switch to Main, so it depends on launchOnUi running it
     * on the main thread.
     */
    fun updateClientId(request: UpdateClientInfoRequest) = launchOnUi {
        _updateInfoClient.value = UiResult.Loading

        val flag = Base64Encoder.encodeInfoBase64().let { it.replace("\\s".toRegex(), "") }
        val result = boutiqueInfoClientRepo.updateInfoClient(flag, request)

        _updateInfoClient.value = toUiResult(result)
    }

    /**
     * Calls the same repository method name as updateClientId, with the overload chosen by the
     * request type, and posts to the same stream.
     */
    fun updateClientIdMdn(request: UpdateClientInfoRequestMdn) = launchOnUi {
        _updateInfoClient.value = UiResult.Loading

        val flag = Base64Encoder.encodeInfoBase64().let { it.replace("\\s".toRegex(), "") }
        val result = boutiqueInfoClientRepo.updateInfoClient(flag, request)

        _updateInfoClient.value = toUiResult(result)
    }

}
