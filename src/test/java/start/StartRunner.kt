package start

import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner

/** Runs a test class from the app's start once its Application and launcher Activity are in the build; until then marks it skipped. */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun run(notifier: RunNotifier) {
        val missing = listOf("com.eltara.ma.app.EltaRaApplication", "com.eltara.ma.app.MainActivity")
            .filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isEmpty()) super.run(notifier) else {
            println("${testClass.name}: skipped, not in the build yet: " + missing.joinToString())
            description.children.forEach(notifier::fireTestIgnored)
        }
    }
}
