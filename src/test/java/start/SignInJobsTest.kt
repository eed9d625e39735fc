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

/** Sign-in jobs (B1, B3, B4, B10, B11) and A3-A7, from the launcher Activity against the stand-in server. */
@RunWith(StartRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SignInJobsTest {
    @After fun stopServer() = StandInServer.stop()

    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    @Test
    fun b1LogInWithNumberAndPasswordReachesTheDashboard() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertEquals(Screen.texts().toString(), R.id.dashboardFragment, destination())
    }

    @Test
    fun b1WrongPasswordShowsTheMessageOfTheServersCode() {
        Screen.startServer()
        signIn("0612345678", "Wrong#2024")
        assertEquals(R.id.loginFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Identifiant ou mot de passe incorrect"))
    }
}
