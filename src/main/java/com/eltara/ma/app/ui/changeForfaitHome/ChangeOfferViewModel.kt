/*
 * Runs the change-offer flow's network calls and publishes each outcome to the screen through
 * LiveData. Every fetch or update method first sets its own stream to Loading, calls a
 * ChangeOfferRepository method inside launchOnUi, then turns the repository result into a UiResult
 * with toUiResult. All calls except the migration check send the same three headers: a Bearer
 * access token, a whitespace-stripped sdata value, and a Bearer segmentation token. The clear
 * methods reset a stream to null, so a screen that observes it again does not act on an old
 * result.
 */
package com.eltara.ma.app.ui.changeForfaitHome

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.toUiResult
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.offer.UpdateOfferRequest
import com.eltara.ma.app.data.models.offers.OfferRequest
import com.eltara.ma.app.data.repositories.ChangeOfferRepository
import com.eltara.ma.app.util.AppState

import app.image.TextUtils
import session.Base64Encoder

class ChangeOfferViewModel(private val repository: ChangeOfferRepository) : BaseViewModel() {

    /**
     * Typed as UiResult<*>, so observers receive the eligibility payload without a compile-time
     * type and must cast it themselves.
     */
    private val mutableEligibility = MutableLiveData<UiResult<*>?>()
val eligibility: LiveData<UiResult<*>?> get() = mutableEligibility

private val mutableMigrationEligibility = MutableLiveData<UiResult<ChangeOfferEligibilityResponse>?>()
val migrationEligibility: LiveData<UiResult<ChangeOfferEligibilityResponse>?> get() = mutableMigrationEligibility

private val mutableDisplayOfferMigration =
    MutableLiveData<UiResult<List<ChangeOfferDisplayItem>>?>()
val displayOfferMigration: LiveData<UiResult<List<ChangeOfferDisplayItem>>?> get() = mutableDisplayOfferMigration

private val mutableSetupFees = MutableLiveData<UiResult<DisplaySetupFeesResponse>?>()
val setupFees: LiveData<UiResult<DisplaySetupFeesResponse>?> get() = mutableSetupFees

private val mutableUpdateOffer = MutableLiveData<UiResult<*>?>()
val updateOffer: LiveData<UiResult<*>?> get() = mutableUpdateOffer

/**
 * Change offer eligibility check
 * Whitespace is stripped from the sdata header value
 */
fun fetchChangeOfferEligibility(
    username: String,
    token: String,
    mdnSegmentation: String
) = launchOnUi {
    // Loading is set before the repository call, so observers can show progress while the request
    // is suspended.
    mutableEligibility.value = UiResult.Loading
    // Any whitespace, such as line breaks inside the encoded value, is removed so the sdata header
    // stays a single line; the two tokens get a "Bearer " prefix added here.
    val headers = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        "mdn-segmentation-token" to "Bearer $mdnSegmentation"
    )
    val result = repository.getCheckOfferEligibility(headers, OfferRequest(username))
    mutableEligibility.value = result.toUiResult()
}

/**
 * Display offer migration options
 */
fun fetchDisplayOfferMigration(
    username: String,
    token: String,
    segmentation: String
) = launchOnUi {
    mutableDisplayOfferMigration.value = UiResult.Loading
    val headers = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        "mdn-segmentation-token" to "Bearer $segmentation"
    )
    val result = repository.getDisplayOfferMigration(headers, OfferRequest(username))
    mutableDisplayOfferMigration.value = result.toUiResult()
}

/**
 * Display setup fees for an offer
 */
fun fetchDisplaySetupFees(
    mdn: String,
    offerId: String,
    token: String,
    mdnSegmentation: String
) = launchOnUi {
    mutableSetupFees.value = UiResult.Loading
    val headers = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        "mdn-segmentation-token" to "Bearer $mdnSegmentation"
    )
    // Unlike the eligibility calls, this one receives the mdn and offerId as separate arguments
    // rather than an OfferRequest.
    val result = repository.getDisplaySetupFess(headers, mdn, offerId)
    mutableSetupFees.value = result.toUiResult()
}

/**
 * Migration eligibility check, with sdata and tokens passed separately
 */
fun fetchMigrationEligibility(
    token: String,
    mdnSegmentation: String
) = launchOnUi {
    mutableMigrationEligibility.value = UiResult.Loading
    // Instead of a header map, the three values are passed to the repository as separate
    // arguments.
    val sdata = Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), "")
    // Here the token goes through TextUtils.toBearerToken rather than the inline "Bearer $token"
    // template the other methods use.
    val authToken = TextUtils.toBearerToken(token)
    // The segmentation token is passed exactly as given, without the "Bearer " prefix that the
    // header-map methods add.
    val mdnToken = mdnSegmentation
    val result = repository.getMigrationEligibility(sdata, authToken, mdnToken)
    mutableMigrationEligibility.value = result.toUiResult()
}

/**
 * Update offer (without setup fees)
 */
fun updateOffer(
    mdn: String,
    offerId: String,
    token: String,
    mdnSegmentation: String
) = launchOnUi {
    // Both update methods write to this one stream, so an observer cannot tell which of the two
    // calls produced a result.
    mutableUpdateOffer.value = UiResult.Loading
    val headers = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        "mdn-segmentation-token" to "Bearer $mdnSegmentation"
    )
    // When AppState has no current token, an empty string is sent in its place.
    val accountNum = AppState.getCurrentToken() ?: ""
    val result = repository.updateOffer(headers, mdn, offerId, accountNum)
    mutableUpdateOffer.value = result.toUiResult()
}

/**
 * Update offer with setup fees token
 */
fun updateOfferWithFees(
    mdn: String,
    offerId: String,
    token: String,
    mdnSegmentation: String,
    feesToken: String
) = launchOnUi {
    mutableUpdateOffer.value = UiResult.Loading
    val headers = hashMapOf(
        "Authorization" to "Bearer $token",
        "sdata" to Base64Encoder.encodeInfoBase64().replace(Regex("\\s"), ""),
        "mdn-segmentation-token" to "Bearer $mdnSegmentation"
    )
    val accountNum = AppState.getCurrentToken() ?: ""
    // The current AppState token goes into the otpToken field, next to the caller's fees token.
    val request = UpdateOfferRequest(
        otpToken = accountNum,
        feesToken = feesToken
    )
    // Updates with fees use updateOfferCameleon with a request body, while plain updates pass
    // accountNum directly.
    val result = repository.updateOfferCameleon(headers, mdn, offerId, request)
    mutableUpdateOffer.value = result.toUiResult()
}

// Clear functions
fun clearEligibility() {
    // postValue queues the null for the main thread, so the reset is safe to call from any thread.
    // If several posts happen before it runs, observers see only the last value.
    mutableEligibility.postValue(null)
}

fun clearDisplayOfferMigration() {
    mutableDisplayOfferMigration.postValue(null)
}

fun clearSetupFees() {
    mutableSetupFees.postValue(null)
}

/**
 * This clears the result of both updateOffer and updateOfferWithFees, because the two methods
 * share the same stream.
 */
fun clearUpdateOffer() {
    mutableUpdateOffer.postValue(null)
}

fun clearMigrationEligibility() {
    mutableMigrationEligibility.postValue(null)
}
}
