package app.network2

import com.google.firebase.crashlytics.FirebaseCrashlytics

/** Sends a caught chatbot failure to Crashlytics. */
object ErrorReporter {
    fun report(exception: Exception?) {
        exception?.let { FirebaseCrashlytics.getInstance().recordException(it) }
    }
}
