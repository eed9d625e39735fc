package ma.inwi.chatbot.data

/**
 * value is the parameter key the host app logs.
 */
enum class FirebaseParam(val value: String) {
    CONTENU("contenu"),
    TYPE_OPTIONS_CHATBOT("type_options_chatbot")
}
