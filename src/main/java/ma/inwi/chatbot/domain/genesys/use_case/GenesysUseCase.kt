/*
 * Bundles the three chat actions so callers get them through one object.
 */
package ma.inwi.chatbot.domain.genesys.use_case

data class GenesysUseCase(
    val initiateChat: InitiateChat,
    val sendChat: SendChat,
    val refreshChat: RefreshChat
)
