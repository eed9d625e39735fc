/*
 * Bundles the three satisfaction use cases so they are passed around as one value.
 */
package ma.inwi.chatbot.domain.satisfaction.use_case

data class SatisfactionUseCase(
    val traversalSatisfaction: TraversalSatisfaction,
    val getDissatisfactionReasons: GetDissatisfactionReasons,
    val globalSatisfaction: GlobalSatisfaction
)
