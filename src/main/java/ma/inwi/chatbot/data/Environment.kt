package ma.inwi.chatbot.data

/**
 * The chatbot servers each app build talks to, picked by the build's package name.
 */
enum class Environment(val packageNames: List<String>, val baseUrl: String, val aiRoute: String) {
    PROD(listOf("ma.inwi.selfcaremobile"), "https://chatbot.operator.example/", "https://assistance.operator.example/");

    companion object {
        val CURRENT = PROD
    }
}
