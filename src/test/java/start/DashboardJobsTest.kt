package start

import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.SignIn.destination
import start.SignIn.signIn
import stubs.server.StandInServer

/** Dashboard, balance and notification jobs (C1-C6, D1-D4, M1-M2), from the launcher Activity against the stand-in server. */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DashboardJobsTest {
    @After fun stopServer() = StandInServer.stop()

    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    private fun shows(text: String) = Screen.texts().any { it.trim() == text }

    @Test
    fun c1DashboardShowsTheSelectedLineWithItsBalance() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertEquals(R.id.dashboardFragment, destination())
        // The seed account's name, its main line and that line's balance categories (12 Go internet, 180 min calls).
        for (text in listOf("Amine", "06 12 34 56 78", "Forfait 99", "12", "INTERNET", "180", "APPELS")) assertTrue(text + " in " + Screen.texts(), shows(text))
        Screen.png("c1-dashboard")
    }
}
