/*
 * Starts a chat by passing key, alias and message to the chat API, wrapping the reply or any
 * exception in a Result.
 */
package ma.inwi.chatbot.domain.genesys.use_case

import app.network2.Result
import app.chat.api.GenesysChatApi

import ma.inwi.chatbot.domain.genesys.model.GenesysResponse
import ma.inwi.chatbot.domain.genesys.model.InitiateChatRequest

class InitiateChat(private val genesysRepository: GenesysChatApi) {
    suspend fun initiate(
        secureKey: String?, alias: String?, message: String?
    ): Result<GenesysResponse> {
        return try {
            // The fourth argument joins secureKey and alias; Kotlin's nullable plus writes null as
            // text, so "k" and null give "knull".
            val response = genesysRepository.initiateChat(
                InitiateChatRequest(
                    secureKey, alias, message, secureKey + alias
                )
            )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }
}
