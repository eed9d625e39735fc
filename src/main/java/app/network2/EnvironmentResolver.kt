package app.network2

import android.content.Context

import ma.inwi.chatbot.data.Environment

object EnvironmentResolver {

    /**
     * Resolves the AI route based on the current package name.
     */
    fun resolveAiRoute(context: Context): String {
        // The first environment that lists this package wins. Packages that match nothing fall
        // back to Environment.CURRENT.
        return Environment.entries.firstOrNull { env ->
            env.packageNames.contains(context.packageName)
        }?.aiRoute ?: Environment.CURRENT.aiRoute
    }

    /**
     * Resolves the base URL based on the current package name.
     */
    fun resolveBaseUrl(context: Context): String {
        // Uses the same matching rule as resolveAiRoute.
        return Environment.entries.firstOrNull { env ->
            env.packageNames.contains(context.packageName)
        }?.baseUrl ?: Environment.CURRENT.baseUrl
    }
}
