/*
 * Declares suspend Retrofit POST endpoints for a chat session: one starts a chat, and the other
 * two address an existing chat by its id in the URL path to send a message or refresh it, sharing
 * one request type and one response type.
 */
package app.chat.api

import ma.inwi.chatbot.domain.genesys.model.GenesysResponse
import ma.inwi.chatbot.domain.genesys.model.InitiateChatRequest
import ma.inwi.chatbot.domain.genesys.model.SendChatRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface GenesysChatApi {

    @POST("genesys/chat")
    suspend fun initiateChat(@Body request: InitiateChatRequest): GenesysResponse

    @POST("genesys/chat/{chatId}/send")
    suspend fun sendChatMessage(
        @Path("chatId") chatId: String?,
        @Body request: SendChatRequest
    ): GenesysResponse

    @POST("genesys/chat/{chatId}/refresh")
    suspend fun refreshChat(
        @Path("chatId") chatId: String?,
        @Body request: SendChatRequest
    ): GenesysResponse

}
