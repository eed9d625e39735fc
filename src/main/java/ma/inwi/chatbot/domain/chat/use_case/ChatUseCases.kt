package ma.inwi.chatbot.domain.chat.use_case

/** Holds the chat use case so ChatBotViewModel gets it as one argument. */
data class ChatUseCases(
    val chat: Chat
)
