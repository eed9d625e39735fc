/*
 * Sends one message for a chat id through the chat API and wraps the reply, or any thrown
 * exception, in a Result.
 */
package ma.inwi.chatbot.domain.genesys.use_case

import app.network2.Result
import app.chat.api.GenesysChatApi

import ma.inwi.chatbot.domain.genesys.model.GenesysResponse
import ma.inwi.chatbot.domain.genesys.model.SendChatRequest

class SendChat(private val genesysRepository: GenesysChatApi) {
    suspend fun send(
        chatId: String?, secureKey: String?, alias: String?, message: String?, userId: String?
    ): Result<GenesysResponse> {
        return try {
            // Unlike refresh, message has no default here; all values, null ones included, go into
            // the request as given.
            val response = genesysRepository.sendChatMessage(
                chatId, SendChatRequest(secureKey, alias, message, userId)
            )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
