package start

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The start command (README): `mvn -B -q test -Dtest=StartApp [-Dtap="Français"]`. Starts the stand-in server,
 * then the Application and the launcher Activity, prints the texts that the screen shows and saves
 * target/start/screen-1.png; each text given in -Dtap (separated by |) is then tapped, and the screen printed and saved again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    companion object {
        @JvmStatic @BeforeClass fun server() { println("Stand-in server on http://127.0.0.1:" + Screen.startServer()) }
        @JvmStatic @AfterClass fun stopServer() = StandInServer.stop()
    }

    @Test
    fun start() {
        Screen.launch()
        show(1)
        System.getProperty("tap").orEmpty().split("|").filter { it.isNotBlank() }.forEachIndexed { i, text ->
            println("> tap \"$text\"" + if (Screen.tap(text)) "" else ": nothing shows this text")
            show(i + 2)
        }
    }

    private fun show(n: Int) {
        println("---- screen $n ----")
        Screen.texts().forEach { println(it) }
        println("---- saved " + Screen.png("screen-$n").path)
    }
}
