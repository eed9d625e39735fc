package ma.inwi.chatbot.data

/** The line's profile sent to the bot by name. */
enum class ProfileType {
    prepaid, postpaid, wifi
}
