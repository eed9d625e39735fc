/*
 * Sends a query through AiService.generateResponse and never throws to its caller. It builds the
 * AiRequest from its arguments, prefixes the token with Bearer, and returns a Result that is
 * Success with the reply or Error with the caught exception.
 */
package ma.inwi.chatbot.domain.ai.use_case

import api.AiService
import app.network2.Result
import ma.inwi.chatbot.domain.ai.model.AiRequest
import ma.inwi.chatbot.domain.chat.model.ItemResponse

class Ai(
    private val aiRepository: AiService
) {

    suspend fun send(
        token : String?,
        sdata: String?,
        query: String?,
        sessionId: String?,
        isChatStart: Boolean
    ): Result<ItemResponse> {
        // Failures from the call, including non-2xx HTTP responses, come back as Result.Error
        // instead of being thrown.
        return try {
            // AiRequest takes sessionId, query and isChatStart positionally, in the order its
            // fields are declared.
            val response =
                aiRepository.generateResponse(
                    token = "Bearer $token",
                    request = AiRequest(sessionId, query, isChatStart),
                    sdata = sdata
                )
            Result.Success(response)
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

}
