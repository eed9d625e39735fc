/*
 * Retrofit call that posts an AiRequest as JSON to the relative path generate and decodes the
 * reply as an ItemResponse.
 */
package api

import ma.inwi.chatbot.domain.ai.model.AiRequest
import ma.inwi.chatbot.domain.chat.model.ItemResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface AiService {
    /**
     * Retrofit omits the sdata header when its value is null.
     */
    @Headers("Content-Type: application/json")
    @POST("generate")
    suspend fun generateResponse(
        @Header("Authorization") token: String,
        @Header("sdata") sdata: String?,
        @Body request: AiRequest
    ): ItemResponse
}
