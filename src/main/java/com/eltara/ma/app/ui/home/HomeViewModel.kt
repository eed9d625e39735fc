package com.eltara.ma.app.ui.home

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.ResultMappers
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.favourite.Favourite
import com.eltara.ma.app.data.models.linesManager.LineRequest
import com.eltara.ma.app.data.repositories.HomeRepository
import id.zelory.compressor.Compressor
import java.io.File
import com.google.gson.reflect.TypeToken as TypeHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import session.Base64Encoder

@SuppressLint("CheckResult")
class HomeViewModel(private val repository: HomeRepository) : ViewModel() {

    private val passwordLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    private val ratingLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()

    private class FavouriteListType : TypeHolder<MutableList<Favourite>>()

    private val _actionState = MutableStateFlow<UiResult<*>?>(null)
    val actionState: StateFlow<UiResult<*>?> = _actionState

    fun performActionState(actionCode: String) {
        viewModelScope.launch {
            _actionState.value = UiResult.Loading
            val sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            _actionState.value = ResultMappers.toUiResult(repository.callCGU(sData, actionCode))
        }
    }

    fun clearActionState() {
        _actionState.value = null
    }

    private val connectionsLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    val connectionsData: androidx.lifecycle.LiveData<UiResult<*>> = connectionsLiveData

    fun fetchBalance(segmentationToken: String, token: String) {
        viewModelScope.launch {
            connectionsLiveData.value = UiResult.Loading
            val headers = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
            connectionsLiveData.value = ResultMappers.toUiResult(repository.getBalance(headers, "Bearer $segmentationToken"))
        }
    }

    fun callDeleteMainLine(
        username: String,
        token: String
    ) {
        // Loading is published before the request and then replaced by the mapped result. All
        // whitespace is stripped from the encoded value so it goes out as a single-line header.
        val job: suspend () -> Unit = {
            val request = LineRequest(username)
            ratingLiveData.value = UiResult.Loading
            val headers: HashMap<String, String> = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64()
                    .replace("\\s".toRegex(), "")
            )
            val deleteResult = repository.deleteMainLine(headers, request)
            ratingLiveData.value = ResultMappers.toUiResult(deleteResult)
        }
        // viewModelScope runs on the main dispatcher, so the job may set LiveData.value directly;
        // it is cancelled when this ViewModel is cleared.
        viewModelScope.launch { job() }
    }

    @Suppress("SpellCheckingInspection")
    fun callUploadImage(
        path: String,
        image: String?,
        token: String
    ) {
        // Compression happens before Loading is published. A null or unparsable image type gives a
        // body with no media type; the part goes under the field avatar with the compressed file's
        // name.
        val job: suspend () -> Unit = {
            val file = File(path)
            val compressedImageFile = Compressor.compress(
                MainActivity.activityInstance.baseContext,
                file
            )

            val fileRequest = compressedImageFile.asRequestBody(image?.toMediaTypeOrNull())
            val multipartBody = MultipartBody.Part.createFormData(
                "avatar",
                compressedImageFile.name,
                fileRequest
            )
            passwordLiveData.value = UiResult.Loading

            val sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            val authorization = "Bearer $token"
            repository.uploadUserImage(sData, authorization, multipartBody)
        }
        viewModelScope.launch { job() }
    }
}
