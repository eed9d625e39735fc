/*
 * Runs the home area's account, line, profile, balance and rating requests and exposes their
 * outcomes to screens. Most actions launch a coroutine in viewModelScope, post UiResult.Loading,
 * call one HomeRepository method and post ResultMappers.toUiResult of its reply into a LiveData or
 * StateFlow. Most requests carry a bearer Authorization value and an "sdata" value taken from
 * Base64Encoder.encodeInfoBase64() with all whitespace removed. Several public properties are
 * aliases of one backing holder, so unrelated actions publish into the same stream and one clear
 * method resets every alias. Clear methods store null, which observers receive as a value, so a
 * finished result is not replayed to a new observer.
 */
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
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import session.Base64Encoder
import androidx.lifecycle.LiveData
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.linesManager.LineAddRequest
import com.eltara.ma.app.data.models.profile.DeleteAccount
import com.eltara.ma.app.data.models.userProfile.DataProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import com.eltara.ma.app.data.models.rating.RequesteRatingItem
import com.eltara.ma.app.data.models.profile.Adressmail
import com.eltara.ma.app.data.models.profile.RequestPassword
import com.eltara.ma.app.data.models.profile.UpdateUser
import kotlinx.coroutines.flow.asStateFlow

@SuppressLint("CheckResult")
class HomeViewModel(private val repository: HomeRepository) : ViewModel() {

    /**
     * This holder is written by callUploadImage, updatePassword and removeAvatar. It is exposed as
     * whatsNewData and getAvatarData() and reset by clearPasswordState.
     */
    private val passwordLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    /**
     * This holder is written by callDeleteMainLine, rateByEmail, updateUser and updateUserData. It
     * is exposed as ratingData, statusData and topicsData and reset by both clearAddressState and
     * clearRatingState.
     */
    private val ratingLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()

    /**
     * A subclass of TypeToken keeps the generic argument MutableList<Favourite> at runtime, which
     * a plain class literal loses, so Gson can build the typed list.
     */
    private class FavouriteListType : TypeToken<MutableList<Favourite>>()

    fun callDeleteMainLine(
        username: String,
        token: String
    ) {
        // The work is kept in a suspend lambda and started by the launch below. Loading is posted
        // before the request, and the mapped reply lands in the shared rating holder.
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
        viewModelScope.launch { job() }
    }

    @Suppress("SpellCheckingInspection")
    fun callUploadImage(
        path: String,
        image: String?,
        token: String
    ) {
        // Compression runs before Loading is posted, so observers see Loading only once the upload
        // part is built. If compression throws, nothing is posted at all. This step needs
        // MainActivity.activityInstance to be set.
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
            passwordLiveData.value = ResultMappers.toUiResult(repository.uploadUserImage(sData, authorization, multipartBody))
        }
        viewModelScope.launch { job() }
    }

    private val mainLineLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    private val topicsLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    val mainLineData: LiveData<UiResult<*>> get() = mainLineLiveData
    val ratingData: LiveData<UiResult<*>> get() = ratingLiveData
    val favouritesData: LiveData<UiResult<*>> get() = topicsLiveData

    fun updateMainLine(username: String, token: String) {
        viewModelScope.launch {
            mainLineLiveData.value = UiResult.Loading
            val headers = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
            mainLineLiveData.value = ResultMappers.toUiResult(repository.updateMainLine(headers, LineRequest(username)))
        }
    }

    /**
     * No Loading state is posted here, so observers of favouritesData see only the final mapped
     * result.
     */
    fun updateTopics(token: String, segmentationToken: String, request: UpdateTopicsRequest) {
        viewModelScope.launch {
            val sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            topicsLiveData.value = ResultMappers.toUiResult(repository.callUpdateTopics(sData, "Bearer $token", segmentationToken, request))
        }
    }

    /**
     * Stores null rather than Loading, so observers of mainLineData must treat null as "nothing
     * pending".
     */
    fun clearMainLineState() { mainLineLiveData.value = null }

    /**
     * Resets the same holder as clearRatingState, which also clears ratingData, statusData and
     * topicsData.
     */
    fun clearAddressState() { ratingLiveData.value = null }

    private val addLineLiveData: MutableLiveData<UiResult<Any>> = MutableLiveData()
    val addLineResult: LiveData<UiResult<Any>> get() = addLineLiveData

    fun addLine(msisdn: String, cinImageToken: String, accessToken: String) {
        viewModelScope.launch {
            addLineLiveData.value = UiResult.Loading
            val headers = hashMapOf(
                "Authorization" to "Bearer $accessToken",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
            addLineLiveData.value = ResultMappers.toUiResult(repository.addLine(headers, LineAddRequest(msisdn, cinImageToken)))
        }
    }

    fun resetAddLineResult() { addLineLiveData.value = null }

    private val deleteAccountLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    val deleteAccountResult: LiveData<UiResult<*>> get() = deleteAccountLiveData

    /**
     * The token is passed through as given, without the "Bearer " prefix or sdata value that other
     * calls build here.
     */
    fun deleteAccount(token: String, request: DeleteAccount) {
        viewModelScope.launch {
            deleteAccountLiveData.value = UiResult.Loading
            deleteAccountLiveData.value = ResultMappers.toUiResult(repository.deleteAcccount(token, request))
        }
    }

    private val userProfileLiveData: MutableLiveData<UiResult<DataProfile>> = MutableLiveData()

    fun userProfileState(): LiveData<UiResult<DataProfile>> = userProfileLiveData

    fun getUserProfile(token: String) {
        viewModelScope.launch {
            userProfileLiveData.value = UiResult.Loading
            val headers = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
            userProfileLiveData.value = ResultMappers.toUiResult(repository.getNewProfil(headers))
        }
    }

    /**
     * The flow starts at null. StateFlow keeps only the latest value, so a slow collector may skip
     * Loading if the reply arrives first.
     */
    private val _actionState = MutableStateFlow<UiResult<*>?>(null)
    val actionState: StateFlow<UiResult<*>?> = _actionState

    /**
     * Sends only the sdata value and actionCode, with no bearer token.
     */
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
            // The segmentation token is sent as its own "Bearer " value next to the header map.
            // The result is cleared by clearRemoveState.
            connectionsLiveData.value = ResultMappers.toUiResult(repository.getBalance(headers, "Bearer $segmentationToken"))
        }
    }

    fun clearRemoveState() {
        connectionsLiveData.value = null
    }


    val statusData: LiveData<UiResult<*>> get() = ratingLiveData

    fun rateByEmail(token: String, segmentationToken: String, request: RequesteRatingItem) {
        viewModelScope.launch {
            ratingLiveData.value = UiResult.Loading
            val sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            ratingLiveData.value = ResultMappers.toUiResult(repository.callRatingEmail(sData, "Bearer $token", "Bearer $segmentationToken", request))
        }
    }


    /**
     * Only fetchAddresses writes this holder; getAddressData does not read it.
     */
    private val addressesLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    val addressesResult: LiveData<UiResult<*>> = addressesLiveData
    val whatsNewData: LiveData<UiResult<*>> = passwordLiveData
    val topicsData: LiveData<UiResult<*>> = ratingLiveData
    /**
     * This holder is written by getProfileData, exposed as balanceData and reset by
     * clearVoiceState.
     */
    private val profileLiveData: MutableLiveData<UiResult<*>> = MutableLiveData()
    val balanceData: LiveData<UiResult<*>> = profileLiveData

    /**
     * This flow is written only by updateUserDataWithState and reset by clearPasswordResult. state
     * is a read-only view of it.
     */
    private val _state = MutableStateFlow<UiResult<*>?>(null)
    val state: StateFlow<UiResult<*>?> = _state.asStateFlow()


    /**
     * This makes the same repository call as updateUserData but reports into the state flow
     * instead of the rating holder.
     */
    fun updateUserDataWithState(email: Adressmail, token: String) {
        viewModelScope.launch {
            _state.value = UiResult.Loading
            val headers = hashMapOf(
                "Authorization" to "Bearer $token",
                "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            )
            _state.value = ResultMappers.toUiResult(repository.UpdateProfile(headers, email))
        }
    }

    fun clearPasswordResult() {
        _state.value = null
    }

    /**
     * A fresh map is built on each call, so the sdata value is recomputed for every request.
     */
    private fun authHeaders(token: String): HashMap<String, String> = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
    )

    fun fetchAddresses(token: String) {
        viewModelScope.launch {
            addressesLiveData.value = UiResult.Loading
            addressesLiveData.value = ResultMappers.toUiResult(repository.getAddress(authHeaders(token)))
        }
    }

    fun getAvatarData(): LiveData<UiResult<*>> = passwordLiveData

    fun updatePassword(request: RequestPassword, token: String) {
        viewModelScope.launch {
            passwordLiveData.value = UiResult.Loading
            passwordLiveData.value = ResultMappers.toUiResult(repository.UpdatePassword(authHeaders(token), request))
        }
    }

    fun removeAvatar(token: String) {
        viewModelScope.launch {
            passwordLiveData.value = UiResult.Loading
            val sData = Base64Encoder.encodeInfoBase64().replace("\\s".toRegex(), "")
            passwordLiveData.value = ResultMappers.toUiResult(repository.removeAvatar(sData, "Bearer $token"))
        }
    }

    fun clearPasswordState() {
        passwordLiveData.value = null
    }

    fun updateUser(user: UpdateUser, token: String) {
        viewModelScope.launch {
            ratingLiveData.value = UiResult.Loading
            ratingLiveData.value = ResultMappers.toUiResult(repository.UpdateProfileName(authHeaders(token), user))
        }
    }

    fun updateUserData(email: Adressmail, token: String) {
        viewModelScope.launch {
            ratingLiveData.value = UiResult.Loading
            ratingLiveData.value = ResultMappers.toUiResult(repository.UpdateProfile(authHeaders(token), email))
        }
    }

    fun clearRatingState() {
        ratingLiveData.value = null
    }

    /**
     * Uses the same repository call as getUserProfile but publishes into profileLiveData, which is
     * read through balanceData.
     */
    fun getProfileData(token: String) {
        viewModelScope.launch {
            profileLiveData.value = UiResult.Loading
            profileLiveData.value = ResultMappers.toUiResult(repository.getNewProfil(authHeaders(token)))
        }
    }

    fun clearVoiceState() {
        profileLiveData.value = null
    }

    /**
     * Returns the holder written by deleteAccount, the same stream as deleteAccountResult.
     */
    fun getAddressData(): LiveData<UiResult<*>> = deleteAccountLiveData

    /**
     * This starts with no value, so observers get nothing until updateTchatState first sets it.
     * Because the field is public and mutable, screens can also write it directly.
     */
    val chatBotVisibility: MutableLiveData<Boolean> = MutableLiveData()

    /** A screen that changes the line or comes back offers the chatbot again. */
    fun updateTchatState() {
        // The value is posted on every call. LiveData delivers it again even when it is already
        // true.
        chatBotVisibility.value = true
    }
}
