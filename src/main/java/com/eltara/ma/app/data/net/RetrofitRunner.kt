package com.eltara.ma.app.data.net

import com.eltara.ma.app.common.DataResult
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs a Retrofit call and maps its body to DataResult.Success, or any failure through ErrorMapper to DataResult.Error.
 */
class RetrofitRunner(private val gson: Gson) {

    suspend fun <T> execute(call: suspend () -> T): DataResult<T> = try {
        DataResult.Success(call())
    } catch (e: Exception) {
        ErrorMapper.toErrorResult(e, gson)
    }

    suspend fun <T> safeCall(call: suspend () -> T): DataResult<T> = execute(call)

    /**
     * The whole Response is the Success data, so a non-2xx answer arrives as Success and callers read its code.
     */
    suspend fun <T> executeResponse(call: suspend () -> Response<T>): DataResult<Response<T>> = execute(call)

    suspend fun <T> executeForResponse(call: suspend () -> Response<T>): DataResult<Response<T>> = execute(call)

    /** A non-2xx answer becomes an Error with the server's body, as the callers of these calls read it. */
    suspend fun <T> safeResponseCall(call: suspend () -> Response<T>): DataResult<Response<T>> =
        execute { call().also { if (!it.isSuccessful) throw HttpException(it) } }
}
