package start

import org.robolectric.RobolectricTestRunner

/** Runs a test class from the app's start: its Application and launcher Activity, under Robolectric. */
class StartRunner(testClass: Class<*>) : RobolectricTestRunner(testClass)
