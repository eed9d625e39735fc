package ma.inwi.chatbot.data

/** The chat's language; code is the locale language sent to the bot and applied to the view. */
enum class Language(val code: String) {
    francais("fr"), arabe("ar")
}
