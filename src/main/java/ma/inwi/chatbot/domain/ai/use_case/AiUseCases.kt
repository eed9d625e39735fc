package ma.inwi.chatbot.domain.ai.use_case

/** Holds the AI use case so ChatBotViewModel gets it as one argument. */
data class AiUseCases(
    val ai: Ai
)
