/*
 * A Retrofit endpoint that posts a traversal satisfaction request for one chat session, with the
 * session id placed in the URL path, and returns the parsed response.
 */
package data

import ma.inwi.chatbot.domain.satisfaction.model.TraversalSatisfactionRequest
import ma.inwi.chatbot.domain.satisfaction.model.TraversalSatisfactionResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface SatisfactionApi {
    @POST("satisfaction/{sessionId}/traversal")
    suspend fun sendTraversalSatisfaction(
        @Path("sessionId") sessionId: String,
        @Body request: TraversalSatisfactionRequest
    ): TraversalSatisfactionResponse
}
