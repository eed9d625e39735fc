/*
 * Sends one question through the injected ChatApi, with a "Bearer" prefix on the token and
 * session, question and mode packed into a ChatRequest. The outcome comes back as a Result value
 * rather than as a thrown exception.
 */
package ma.inwi.chatbot.domain.chat.use_case

import app.network2.Result
import ma.inwi.chatbot.domain.chat.model.ChatRequest
import ma.inwi.chatbot.domain.chat.model.ItemResponse
import chat.ChatApi

class Chat(private val chatRepository: ChatApi) {

    suspend operator fun invoke(
        token: String,
        chatId: String,
        sessionID: String,
        question: String,
        mode: Boolean,
    ): Result<ItemResponse> {
        return try {
            val response =
                chatRepository.chat("Bearer $token",
                    chatId, ChatRequest(
                        sessionID,
                        question,
                        mode
                    )
                )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
