/*
 * Sends each outgoing request and reacts to two status codes. On 430 it reloads the user profile,
 * stores it in AppState and retries with a segmentation token for the current line. On 401 it uses
 * the stored refresh token to get new credentials, saves them under "connectedUser" and retries
 * with the new access token. Both recovery paths build their headers from the "connectedUser" JSON
 * in PreferencesHolder. When recovery fails they call logout2 and hand back the first response,
 * and any other status passes straight through.
 */
package com.eltara.ma.app.data.net

import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.RefreshTokenRequest
import com.eltara.ma.app.data.models.userProfile.DataProfile
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.data.repositories.EltaRaServiceFactory
import com.eltara.ma.app.util.AppState
import logging.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import retrofit2.Response as RetrofitResponse
import session.Base64Encoder

class AuthInterceptor : BaseViewModel(), Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Locking on this instance makes concurrent calls recover one at a time, so two 401s in
        // flight run their refreshes in sequence rather than together.
        synchronized(this) {
            val original = chain.request()
            val response = chain.proceed(rebuildRequest(original))
            Logger.tag("E/CURL: ").d("status : %s", response.code)
            when (response.code) {
                430 -> {
                    // Reload the profile and retry with the selected line's segmentation token
                    val result = fetchProfileData()
                    if (isProfileFetched(result)) {
                        val profile = result.body()
                        // The profile must be stored before the retry request is built, because
                        // withSegmentationToken picks the token by AppState.currentLineIndex,
                        // which updateProfile sets; with a null body the retry goes out without a
                        // segmentation token.
                        if (profile != null) {
                            updateProfile(profile)
                        }
                        val updated = withSegmentationToken(original, result)
                        // OkHttp refuses a second proceed while the previous response is still
                        // open, so it is closed first.
                        response.close()
                        return chain.proceed(rebuildRequest(updated))
                    }
                    logout2()
                }
                401 -> {
                    val authorization = original.header("Authorization")
                    // Only requests that already carried an Authorization header trigger a
                    // refresh; a 401 on a request without one falls through and is returned as is.
                    if (authorization.isNullOrEmpty().not()) {
                        val refreshResult = refreshToken()
                        if (isTokenRefreshed(refreshResult)) {
                            PreferencesHolder.saveObject(refreshResult.body(), "connectedUser")
                            // This must come after the save above, since withRefreshedToken reads
                            // the new access token back from preferences.
                            val updated = withRefreshedToken(original)
                            response.close()
                            return chain.proceed(rebuildRequest(updated))
                        }
                        logout2()
                    }
                }
                else -> {
                    Logger.tag("jnjna0").i("okokok")
                    return response
                }
            }
            return response
        }
    }

    /**
     * Stores the profile and picks the current line index; a selectedPosition of -1 means no
     * explicit selection, so the tab index is used, e.g. selectedPosition -1 and selectedTabIndex
     * 2 give index 2.
     */
    fun updateProfile(profile: DataProfile) {
        AppState.profileData = profile
        if (profile.lines.isNullOrEmpty()) {
            // No lines: insert a placeholder main line for the profile's main number
            AppState.cachedTransactions?.add(
                0,
                Line(listOf(
                    Generosity("","","","",null)),
                    true, profile.mainMdn,"","","","","","","","","","","","","",""
                )
            )
        } else if (profile.lines!!.any { it.isMain == true }) {
            AppState.cachedTransactions = profile.lines!!.toMutableList() as ArrayList<Line>
            AppState.currentLineIndex =
                if (AppState.selectedPosition == -1) AppState.selectedTabIndex else AppState.selectedPosition
            return
        } else {
            // The profile has lines but none is marked main: the cached list is replaced only when
            // retryLimit is exactly 1, otherwise an error is shown and the old list is kept.
            if (AppState.retryLimit != 1) {
                MainActivity.activityInstance.showError("")
            } else {
                AppState.cachedTransactions = profile.lines!!.toMutableList() as ArrayList<Line>
            }
        }
        AppState.currentLineIndex =
            if (AppState.selectedPosition == -1) AppState.selectedTabIndex else AppState.selectedPosition
    }

    fun isProfileFetched(result: RetrofitResponse<DataProfile>): Boolean {
        // isSuccessful accepts any 2xx code, so the extra check narrows success to exactly 200; a
        // 204 counts as failure and leads intercept to log out.
        return result.isSuccessful && result.code() == 200
    }

    fun isTokenRefreshed(result: RetrofitResponse<ClientResponse>): Boolean {
        return result.isSuccessful && result.code() == 200
    }

    fun withRefreshedToken(request: Request): Request {
        val builder = request.newBuilder()
        val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val client: ClientResponse? = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
        // The sdata header is produced afresh for the retry rather than copied from the original
        // request.
        return builder.header("Authorization", "Bearer " + client?.accessToken)
            .header("sdata", Base64Encoder.encodeInfoBase64()).build()
    }

    fun withSegmentationToken(request: Request, result: RetrofitResponse<DataProfile>): Request {
        val builder = request.newBuilder()
        val preferences = PreferencesHolder.getPreferences()
        var segmentationToken: String? = null
        val json = preferences.getString("connectedUser", null)
        val client: ClientResponse? = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
        val authorized = builder.header("Authorization", "Bearer " + client?.accessToken)
            .header("sdata", Base64Encoder.encodeInfoBase64())
        // This reads the index that updateProfile set; if the index is null, no segmentation
        // header is added.
        val index = AppState.currentLineIndex
        if (index != null) {
            // An index outside the fetched profile's lines leaves the token unset.
            segmentationToken = result.body()?.lines?.getOrNull(index)?.mdnSegmentationToken?.toString()
        }
        if (segmentationToken == null) {
            return authorized.build()
        }
        // header() replaces any mdn-segmentation-token value the request already had instead of
        // adding a second one.
        return authorized.header("mdn-segmentation-token", "Bearer " + segmentationToken).build()
    }

    fun logout2() {
        MainActivity.activityInstance.logout(false)
    }

    fun rebuildRequest(request: Request): Request {
        // Returns an equivalent copy of the request with the same URL, headers and body.
        return request.newBuilder().build()
    }

    fun fetchProfileData(): RetrofitResponse<DataProfile> {
        val repository = EltaRaServiceFactory()
        val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val client: ClientResponse? = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
        val authorization = "Authorization" to "Bearer " + client?.accessToken
        val sdata = Base64Encoder.encodeInfoBase64()
        // The regex strips every whitespace character, such as line breaks, from the encoded sdata
        // before it becomes a header value. execute() runs synchronously, so the intercepted call
        // waits here while the lock is held.
        return repository.createServiceWithHeaders(mapOf(authorization, "sdata" to Regex("\\s").replace(sdata, ""))).execute()
    }

    fun refreshToken(): RetrofitResponse<ClientResponse> {
        val repository = EltaRaServiceFactory()
        val sdata = Base64Encoder.encodeInfoBase64()
        val json = PreferencesHolder.getPreferences().getString("connectedUser", null)
        val client: ClientResponse? = GsonBuilder().create().fromJson(json, ClientResponse::class.java)
        val refreshToken = client?.refreshToken
        // This also runs synchronously, so the original call stays blocked until the refresh
        // answer arrives.
        return repository.refreshToken(sdata, RefreshTokenRequest(refreshToken)).execute()
    }

    companion object
}
