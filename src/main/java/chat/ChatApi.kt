/*
 * Retrofit interface with one suspending call that POSTs a ChatRequest body to chat/{chatId},
 * sends token as the Authorization header and returns the decoded ItemResponse.
 */
package chat

import ma.inwi.chatbot.domain.chat.model.ChatRequest
import ma.inwi.chatbot.domain.chat.model.ItemResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ChatApi {
    @POST("chat/{chatId}")
    suspend fun chat(
        @Header("Authorization") token: String,
        @Path("chatId") chatId: String,
        @Body request: ChatRequest
    ): ItemResponse
}
