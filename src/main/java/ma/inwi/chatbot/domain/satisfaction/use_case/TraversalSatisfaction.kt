package ma.inwi.chatbot.domain.satisfaction.use_case

import app.network2.Result
import data.SatisfactionApi
import ma.inwi.chatbot.domain.satisfaction.model.TraversalSatisfactionRequest
import ma.inwi.chatbot.domain.satisfaction.model.TraversalSatisfactionResponse

/**
 * Any exception from building or sending the request comes back as Result.Error instead of being
 * thrown, so callers handle failure by checking the result.
 */
class TraversalSatisfaction(
    private val satisfactionRepository: SatisfactionApi
) {
    suspend operator fun invoke(
        sessionId: String,
        score: Int,
        flag: Boolean,
        reasonId: Int
    ): Result<TraversalSatisfactionResponse> = try {
        val request = TraversalSatisfactionRequest(
            satisfied = flag,
            id = reasonId,
            rating = score
        )

        val response = satisfactionRepository.sendTraversalSatisfaction(
            sessionId = sessionId,
            request = request
        )

        Result.Success(response)
    } catch (e: Exception) {
        Result.Error(e)
    }
}
