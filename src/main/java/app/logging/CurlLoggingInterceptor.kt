/*
 * Builds the curl text in a fixed order (method, each header, body content type and data, then
 * quoted URL), logs it at debug level, and forwards the original request.
 */
package app.logging

import logging.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each request as a curl command under the given tag, then proceeds unchanged.
 */
class CurlLoggingInterceptor(private val tag: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for (i in 0 until request.headers.size) {
            curl.append(" -H \"").append(request.headers.name(i)).append(": ").append(request.headers.value(i)).append("\"")
        }
        request.body?.let { body ->
            body.contentType()?.let { curl.append(" -H \"Content-Type: ").append(it).append("\"") }
            val buffer = Buffer()
            // The body is copied into a local buffer so its text can follow -d.
            body.writeTo(buffer)
            curl.append(" -d '").append(buffer.readUtf8()).append("'")
        }
        curl.append(" \"").append(request.url).append("\"")
        Logger.tag(tag).d(curl.toString())
        return chain.proceed(request)
    }
}
