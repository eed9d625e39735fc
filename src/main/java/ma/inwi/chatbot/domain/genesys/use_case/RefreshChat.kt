/*
 * Refreshes a chat by sending its id and a request body to the chat API, returning the reply or
 * caught exception as a Result.
 */
package ma.inwi.chatbot.domain.genesys.use_case

import app.network2.Result
import app.chat.api.GenesysChatApi

import ma.inwi.chatbot.domain.genesys.model.GenesysResponse
import ma.inwi.chatbot.domain.genesys.model.SendChatRequest

class RefreshChat(private val genesysRepository: GenesysChatApi) {
    /**
     * message defaults to null, so callers may refresh without text; the other arguments go into
     * the request unchanged.
     */
    suspend fun refresh(
        chatId: String?, secureKey: String?, alias: String?, message: String? = null, userId: String?
    ): Result<GenesysResponse> {
        return try {
            val response = genesysRepository.refreshChat(
                chatId, SendChatRequest(secureKey, alias, message, userId)
            )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
