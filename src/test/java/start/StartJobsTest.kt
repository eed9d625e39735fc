/*
 * Checks the first start of the app: the configuration load, the update popup when the server asks
 * for a newer version, what happens when the server is down, and the language choice that leads on
 * to login. Each test starts from cleared preferences, starts the server (on changed data for the
 * update case) and launches the app. It then reads the navigation destination from the Activity
 * the app holds.
 */
package start

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.eltara.ma.app.R
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.io.File

/** Jobs A1 and A2, from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartJobsTest {
    @After fun stopServer() = StandInServer.stop()

    /** Each test is a first launch: the app's stored settings (held once per process) start empty. */
    @Before fun firstLaunch() { com.eltara.ma.app.common.PreferencesHolder.getPreferences().edit().clear().commit() }

    /** The screen shown now, in the Activity the app itself holds (a language change recreates it). */
    private fun destination(@Suppress("UNUSED_PARAMETER") launched: Activity) =
        ((com.eltara.ma.app.MainActivity.activityInstance as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.currentDestination?.id

    @Test
    fun a1FirstLaunchLoadsTheConfigurationAndOffersTheLanguagesItLists() {
        Screen.startServer()
        val activity = Screen.launch()
        assertEquals(R.id.chooseLanguageFragment, destination(activity))
        assertTrue(Screen.texts().toString(), Screen.texts().containsAll(listOf("Français", "العربية")))
    }

    @Test
    @Config(qualifiers = "fr-w360dp-h640dp-xhdpi")
    fun a1NewerVersionRequiredByTheServerShowsTheUpdatePopup() {
        val data = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject
        // Raises both latest and minimum to 9.0.0, so the server lists a newer required version.
        data.getAsJsonObject("versions").getAsJsonObject("Android").apply { addProperty("latest", "9.0.0"); addProperty("minimum", "9.0.0") }
        // Writes the changed data under target/start, creating the directory first, and the server
        // is started on that file.
        val file = File("target/start/data-newer-version.json").apply { parentFile.mkdirs(); writeText(data.toString()) }
        Screen.startServer(file.path)
        Screen.launch()
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.contains("Une nouvelle version de l'application est disponible.") })
    }

    @Test
    fun a1ServerDownShowsTheConfigurationErrorAndNoLanguageChoice() {
        Screen.startServer()
        // The server stops answering after it starts and before the launch, so loading the
        // configuration fails.
        Screen.serverDown()
        val activity = Screen.launch()
        // More than one window means a dialog opened over the Activity, and the language screen
        // must not be the destination.
        assertTrue(Screen.windows().size > 1)
        assertTrue(destination(activity) != R.id.chooseLanguageFragment)
    }

    @Test
    fun a2ChoosingArabicSetsTheLanguageAndGoesOnToLogin() {
        Screen.startServer()
        val activity = Screen.launch()
        assertTrue(Screen.tap("العربية"))
        assertTrue(Screen.tap(activity.getString(R.string.confirmer)))
        assertEquals(R.id.loginFragment, destination(activity))
        // The locale is read from the current MainActivity, since choosing a language recreates
        // it.
        assertEquals("ar", com.eltara.ma.app.MainActivity.activityInstance.resources.configuration.locales[0].language)
    }

    @Test
    fun a2ChoosingFrenchSetsTheLanguageAndGoesOnToLogin() {
        Screen.startServer()
        val activity = Screen.launch()
        assertTrue(Screen.tap("Français"))
        assertTrue(Screen.tap(activity.getString(R.string.confirmer)))
        assertEquals(R.id.loginFragment, destination(activity))
        assertEquals("fr", com.eltara.ma.app.MainActivity.activityInstance.resources.configuration.locales[0].language)
    }
}
