/*
 * Drives the app's line-service flows end to end under Robolectric, from the launcher Activity
 * against StandInServer. Each test starts the server, signs in, opens a tile on the "Ma ligne"
 * tab, and then steps through the flow by tapping visible texts or by clicking views taken from a
 * fragment's binding. It then checks the navigation destination and the JSON state the server now
 * holds. Some tests edit the server data before sign-in, such as a longer code duration,
 * deviceCheck turned off or a changed number for sale, so that the flow takes the wanted path.
 * firstLaunch resets the process-wide state before each test, and stopServer finishes the Activity
 * and drains the main looper before stopping the server.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Screen.shows
import start.SignIn.destination
import start.SignIn.signIn
import stubs.server.StandInServer

/** My line jobs (G1-G11), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LineJobsTest {
    /**
     * Finishing the Activity first and then advancing the paused main looper by two seconds runs
     * the main-thread tasks due in that span, so work posted while the Activity closes runs before
     * StandInServer.stop() is called.
     */
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
    }

    /**
     * Preferences and AppState live for the whole process, so without this reset a test would
     * start with whatever an earlier test stored. The safe call skips the clear when
     * cachedTransactions is null.
     */
    @Before fun firstLaunch() {
        PreferencesHolder.getPreferences().edit().clear().commit()
        AppState.cachedTransactions?.clear()
        AppState.position = 0
    }

    /** Opens the My line tab, then the tile with this title, then taps its button (each step drawn once, so the lazy list composes its rows). */
    private fun openTile(title: String, button: String) {
        // Each assertTrue passes Screen.texts() as its message, so a failed tap reports what was
        // on screen at that moment.
        assertTrue(Screen.tap("Ma ligne"))
        Screen.png("line-tiles")
        // The wanted tile may lie below the rows first drawn, so it is scrolled into view before
        // the tap looks for its title.
        Screen.scrollTo(title)
        assertTrue(Screen.texts().toString(), Screen.tap(title))
        Screen.png("line-tiles")
        assertTrue(Screen.texts().toString(), Screen.tap(button))
    }

    /** The stand-in's services state of this line. */
    private fun lineState(mdn: String) = Screen.serverData().getAsJsonObject("lineServices").getAsJsonObject(mdn)

    /** Types a one-time code into the code fields of the top window, one digit a field. */
    private fun typeCode(code: String) {
        // Walks the view tree depth-first in child order, so the EditTexts come back in layout
        // order, which is the order the digits go in.
        fun fields(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { fields(v.getChildAt(it)) } else emptyList()
        // Windows are scanned from the last one Screen.windows() returns. The first window with at
        // least as many shown fields as the code has digits is used, and first throws
        // NoSuchElementException if no window qualifies.
        val all = Screen.windows().reversed().map { w -> fields(w).filter { it.isShown } }.first { it.size >= code.length }
        // Digit i goes into field i, so a four-digit code fills fields 0 to 3 and leaves any
        // further fields untouched.
        code.forEachIndexed { i, c -> all[i].setText(c.toString()) }
        // The longer settle gives the screen time to react to the filled fields before the caller
        // taps on.
        Screen.settle(4000)
    }

    @Test
    fun g1MyLineShowsTheOfferAndTheLineTiles() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(Screen.tap("Ma ligne"))
        Screen.png("g1-my-line")
        // The message names the missing text together with the full list that was shown.
        for (text in listOf("Forfait 99", "MA LIGNE", "Ma carte SIM", "Changer de numéro")) assertTrue(text + " in " + Screen.texts(), shows(text))
        assertTrue(Screen.tap("Ma carte SIM"))
        assertTrue(Screen.texts().toString(), shows("Vérifier ma SIM"))
    }

    @Test
    fun g2CheckingAnOldSimSendsACodeThenOpensTheNewSimStep() {
        Screen.startServer()
        // The code screen's countdown keeps its text changing, so each settle runs its full time: codes last an hour here.
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        signIn("0612345678", "Secret#2024")
        openTile("Ma carte SIM", "Vérifier ma SIM")
        // The SIM check first asks for a one-time code, so the code-entry destination is expected
        // before the ICC screen.
        assertEquals(R.id.enter_otp_identification_fragment, destination())
        // lastOtp gives the code the server issued for this check, which keeps the test
        // independent of how codes are generated.
        typeCode(StandInServer.lastOtp())
        assertTrue(Screen.tap("Valider"))
        assertEquals(R.id.iccFragment, destination())
        Screen.png("g2-sim-swap")
        // The new SIM's numbers are sent once; back from the confirmation, a second send that the server refuses stays here.
        val icc = MainActivity.activityInstance.findViewById<EditText>(R.id.iccEditText)
        "892120300009990001".forEach { icc.append(it.toString()) }
        val sim = MainActivity.activityInstance.findViewById<EditText>(R.id.sim_numberEditText)
        "0600990001".forEach { sim.append(it.toString()) }
        // This Valider sends the ICC and number typed above, and the server then records the ICC
        // on the line's entry in lineServices.
        assertTrue(Screen.tap("Valider"))
        assertEquals(R.id.confirmationFragment, destination())
        assertEquals("892120300009990001", lineState("0612345678")["icc"].asString)
        MainActivity.activityInstance.onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        assertEquals(R.id.iccFragment, destination())
        assertTrue(Screen.tap("Valider"))
        assertEquals(R.id.iccFragment, destination())
    }

    @Test
    fun g5SwitchingRoamingCallsOnTellsTheServer() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("Roaming", "Gérer mon roaming")
        assertEquals(R.id.roamingFragment, destination())
        // The calls switch of the screen's own binding (its included notices reuse the switch ids).
        val host = (MainActivity.activityInstance as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        // primaryNavigationFragment is the destination the nav host shows now; either !! throws if
        // no host or no shown destination exists.
        val roaming = host.childFragmentManager.primaryNavigationFragment!!
        // The private binding field is read by reflection, because a lookup by id could return a
        // switch from an included notice.
        val binding = roaming.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(roaming) as app.databinding.RoamingBinding2
        binding.mainSwitch.performClick()
        Screen.settle()
        Screen.png("g5-roaming")
        assertTrue(Screen.texts().toString(), shows("Roaming mis à jour"))
        val state = lineState("0612345678").getAsJsonObject("roaming")
        // serviceType and status are joined by a space and compared as one string, so a failure
        // shows both values at once.
        assertEquals("VS enabled", state.get("serviceType").asString + " " + state.get("status").asString)
    }

    @Test
    fun g7VoLTEShowsTheLinesHdVoiceState() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("VoLTE", "Vérifier VoLTE")
        assertEquals(R.id.voLTEFragment, destination())
        Screen.png("g7-volte")
        assertTrue(Screen.texts().toString(), shows("Activée"))
    }

    @Test
    fun g9InternetSettingsAreSentToTheLine() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("Paramètres internet", "Recevoir les paramètres")
        // The tile's button opens a screen whose "Recevoir" button sends the request; the tap's
        // result is asserted like the others.
        assertTrue(Screen.texts().toString(), Screen.tap("Recevoir"))
        Screen.png("g9-internet-settings")
        // A single tap is expected to leave networkConfigSent at exactly 1.
        assertEquals(1, lineState("0612345678").get("networkConfigSent").asInt)
    }

    @Test
    fun g11AHomeLineHolderIsEligibleForTheWifi6Box() {
        Screen.startServer()
        // The third account in the server data gets deviceCheck false before sign-in.
        Screen.serverData().getAsJsonArray("accounts")[2].asJsonObject.addProperty("deviceCheck", false)
        signIn("0522000001", "Maison#2024")
        openTile("Box Wi-Fi 6", "Vérifier mon éligibilité")
        assertEquals(R.id.swapVerWifi6Fragment, destination())
        // && stops at the first failed type, so the ID field stays empty when the number field is
        // not found.
        assertTrue(Screen.type("05XXXXXXXX", "0522000001") && Screen.type("Numéro de CIN", "EF112233"))
        assertTrue(Screen.tap("Vérifier"))
        Screen.png("g11-wifi6")
        assertEquals(R.id.swapWifi6ResultFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Vous êtes éligible à la box Wi-Fi 6"))
    }

    @Test
    fun g8ThePasswordShowsTheLinesPukCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("Code PUK", "Obtenir mon code PUK")
        assertTrue(Screen.tap("Continuer"))
        assertTrue(Screen.type("Mot de passe", "Secret#2024"))
        assertTrue(Screen.tap("Afficher mon code PUK"))
        Screen.png("g8-puk")
        assertTrue(Screen.texts().toString(), shows("48213067"))
    }

    @Test
    fun g3ANewGoldNumberConfirmedByCodeReplacesTheLinesNumber() {
        Screen.startServer()
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        signIn("0611200001", "Offres#2024")
        openTile("Changer de numéro", "Changer mon numéro")
        assertTrue(Screen.tap("Continuer"))
        assertEquals(R.id.changeNumberFragment, destination())
        // The number is tapped only if the GOLD category tap succeeded first.
        assertTrue(Screen.tap("GOLD") && Screen.tap("06 11 77 77 77"))
        // headerLayout has no text to tap, so it is clicked through the recap screen's binding;
        // this leads to changeNumberRecapFragment.
        tapBound("headerLayout")
        assertEquals(R.id.changeNumberRecapFragment, destination())
        assertTrue(Screen.texts().toString(), shows("220 DH TTC") && shows("Gold"))
        // On the recap, priceThree reads "Confirmer", and clicking it is what sends the one-time
        // code typed next.
        assertEquals("Confirmer", (bound("priceThree") as android.widget.TextView).text.toString())
        tapBound("priceThree")
        typeCode(StandInServer.lastOtp())
        assertTrue(Screen.tap("Valider"))
        // The acceptance text spells the new number with its 212 prefix along with the price, so
        // it must match exactly.
        assertTrue(Screen.tap("J'accepte de changer mon numéro vers 212611777777 pour 220 DH") && Screen.tap("Valider"))
        assertTrue(Screen.tap("Confirmer"))
        Screen.png("g3-change-number")
        assertTrue(Screen.texts().toString(), shows("Votre numéro a été changé") && shows("06 11 77 77 77"))
        // The account is found by username, and first throws if it is missing. Its first line's
        // mdn must now hold the new number in its 0-led form.
        assertEquals("0611777777", Screen.serverData().getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("username").asString == "0611200001" }
            .getAsJsonArray("lines")[0].asJsonObject.get("mdn").asString)
    }

    @Test
    fun g3ANewNumberHolding212AfterItsPrefixIsTheNumberReserved() {
        Screen.startServer()
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        // The fourth number for sale gets "212" again right after its 212 prefix. The expected
        // 0612127777 is that number with only the leading 212 replaced by 0; dropping every 212
        // would leave 617777.
        Screen.serverData().getAsJsonArray("numbersForSale")[3].asJsonObject.addProperty("mdn", "212612127777")
        signIn("0611200001", "Offres#2024")
        openTile("Changer de numéro", "Changer mon numéro")
        // The steps are chained with &&, so each tap runs only if the one before it found its
        // text.
        assertTrue(Screen.tap("Continuer") && Screen.tap("GOLD") && Screen.tap("06 12 12 77 77"))
        tapBound("headerLayout")
        tapBound("priceThree")
        typeCode(StandInServer.lastOtp())
        assertTrue(Screen.tap("Valider"))
        assertTrue(Screen.tap("J'accepte de changer mon numéro vers 212612127777 pour 220 DH") && Screen.tap("Valider"))
        assertTrue(Screen.tap("Confirmer"))
        assertTrue(Screen.texts().toString(), shows("Votre numéro a été changé") && shows("06 12 12 77 77"))
        assertEquals("0612127777", Screen.serverData().getAsJsonArray("accounts").map { it.asJsonObject }.first { it.get("username").asString == "0611200001" }
            .getAsJsonArray("lines")[0].asJsonObject.get("mdn").asString)
    }

    @Test
    fun g4TheHomeLinesContactNumberIsChangedAfterACodeToEachNumber() {
        Screen.startServer()
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        // As in the Wi-Fi 6 test, the third account has deviceCheck turned off before signing in
        // with its number.
        Screen.serverData().getAsJsonArray("accounts")[2].asJsonObject.addProperty("deviceCheck", false)
        signIn("0522000001", "Maison#2024")
        openTile("Numéro de contact", "Changer le contact")
        assertEquals(R.id.changeContactLineFragment, destination())
        // Two code rounds follow, one before the new number is entered and one after
        // phoneNumberEditText holds it; each is confirmed through nextBtn.
        tapBound("bottomLayout")
        tapBound("dateText")
        typeCode(StandInServer.lastOtp())
        tapBound("nextBtn")
        assertEquals(R.id.newContactLineFragment, destination())
        (bound("phoneNumberEditText") as EditText).setText("0661234567")
        // Clicking errorText is the step that precedes the second code, the one for the new
        // number.
        tapBound("errorText")
        typeCode(StandInServer.lastOtp())
        tapBound("nextBtn")
        Screen.png("g4-contact-number")
        assertTrue(Screen.texts().toString(), shows("Numéro de contact modifié"))
        // The contact is read back from the same third account that signed in.
        assertEquals("0661234567", Screen.serverData().getAsJsonArray("accounts")[2].asJsonObject.get("contact").asString)
    }

    @Test
    fun g6ARoamingPassInTheBasketIsPaidByCard() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("Roaming", "Gérer mon roaming")
        assertEquals(R.id.roamingFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.tap("Pass Roaming 1 Go"))
        tapBound("cartButton")
        Screen.png("g6-basket")
        // The basket is not the nav host's primary fragment, so shown() finds the resumed
        // FirstPanierRoamingFragment across all fragment managers and totalText is clicked from
        // its binding.
        tapBound("totalText", shown(com.eltara.ma.app.ui.myLine.FirstPanierRoamingFragment::class.java))
        assertTrue(Screen.texts().toString(), Screen.tap("Carte bancaire"))
        tapBound("emptyText", shown(com.eltara.ma.app.ui.myLine.SecondPanierRoamingFragment::class.java))
        assertTrue(Screen.texts().toString(), Screen.tap("Confirmer"))
        Screen.png("g6-card-page")
        // Depth-first search that returns the first WebView under this view, or null if there is
        // none.
        fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // Windows are searched from the last one returned, so a page shown on top is found first.
        val page = Screen.windows().reversed().firstNotNullOfOrNull { web(it) }
        // page != null is checked first, so shadowOf is never called on null; lastLoadedUrl is the
        // URL last passed to loadUrl.
        assertTrue(Screen.texts().toString(), page != null && shadowOf(page).lastLoadedUrl.contains("/stand-in/payment/"))
    }

    @Test
    fun g6AnOfferRefusedByTheCartStopsTheBasketBeforePayment() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openTile("Roaming", "Gérer mon roaming")
        // Both passes go into the basket; the 3 Go one is removed from the catalogue below once it
        // is there.
        assertTrue(Screen.texts().toString(), Screen.tap("Pass Roaming 1 Go") && Screen.tap("Pass Roaming 3 Go"))
        tapBound("cartButton")
        // The 3 Go pass leaves the catalogue while it waits in the basket, so the cart refuses it.
        val products = Screen.serverData().getAsJsonArray("rechargeProducts")
        // The pass is removed after the basket opens but before totalText sends the cart; first
        // throws if product 302 is absent.
        products.remove(products.first { it.asJsonObject.get("productId").asString == "302" })
        tapBound("totalText", shown(com.eltara.ma.app.ui.myLine.FirstPanierRoamingFragment::class.java))
        Screen.png("g6-cart-refused")
        // The card choice never appears, which shows the refused cart stopped the flow before
        // payment.
        assertTrue(Screen.texts().toString(), !shows("Carte bancaire"))
    }

    @Test
    fun g10CampusAdvantagesMoveToAnotherLineAfterACodeToEach() {
        Screen.startServer()
        Screen.serverData().getAsJsonObject("appConfig").getAsJsonObject("otpDurationDTO").addProperty("duration", 3600)
        signIn("0612345678", "Secret#2024")
        openTile("Avantages Campus", "Transférer mes avantages")
        assertEquals(R.id.campusAdvantagesFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.tap("Transférer mes avantages"))
        // The confirmation sheet is not the nav host's primary fragment, so it is found with
        // shown(); after its cancelButton is clicked, campusLineFragment is the destination.
        tapBound("cancelButton", shown(com.eltara.ma.app.ui.myLine.campus.CampusAdvantagesSwapConfirmBottomSheet::class.java))
        assertEquals(R.id.campusLineFragment, destination())
        // The first pass sends a code to the receiving line and the second sends one to the
        // signed-in line, typed into phoneInput in turn.
        for (number in listOf("0698765432", "0612345678")) {
            (bound("phoneInput") as EditText).setText(number)
            // Clicking titleText is the step that comes before each code is typed.
            tapBound("titleText")
            typeCode(StandInServer.lastOtp())
            assertTrue(Screen.texts().toString(), Screen.tap("Valider"))
        }
        Screen.png("g10-campus")
        assertEquals(R.id.campusSwapResultFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Avantages transférés"))
        // The server's campusAdvantages must be a JSON array holding just the signed-in line.
        assertEquals("[\"0612345678\"]", Screen.serverData().get("campusAdvantages").toString())
    }

    /** Clicks the view under this name in the binding of the screen shown (a button whose text is an icon or comes from nowhere). */
    private fun tapBound(name: String, screen: Fragment = shownScreen()) {
        // The default screen is found at call time, so it is the fragment shown just before the
        // click.
        bound(name, screen).performClick()
        // Settling after the click lets navigation and server replies finish before the caller
        // checks the destination.
        Screen.settle()
    }

    /** The screen shown in the Activity's navigation host. */
    private fun shownScreen(): Fragment {
        // Either !! throws if the Activity has no nav host fragment or the host has no shown
        // destination.
        val host = (MainActivity.activityInstance as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main)!!
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** The shown fragment of this class, in any fragment manager (a sheet's own navigation host too). */
    private fun shown(cls: Class<out Fragment>): Fragment {
        // Lists each manager's fragments, each one followed by its own children depth-first, so
        // fragments inside a sheet's navigation host are included.
        fun all(m: androidx.fragment.app.FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        // last picks the final resumed match in that order, and it throws NoSuchElementException
        // when no fragment of the class is resumed.
        return all((MainActivity.activityInstance as androidx.fragment.app.FragmentActivity).supportFragmentManager).last { cls.isInstance(it) && it.isResumed }
    }

    /** The view under this name in the binding of this screen. */
    private fun bound(name: String, screen: Fragment = shownScreen()): View {
        // Walks from the fragment's class up through its superclasses until one declares a field
        // named binding, so a binding held by a base fragment is found too; firstNotNullOf throws
        // if no class has one.
        val field = generateSequence<Class<*>>(screen.javaClass) { it.superclass }.firstNotNullOf { c -> c.declaredFields.firstOrNull { it.name == "binding" } }
        val binding = field.apply { isAccessible = true }.get(screen)
        // View binding classes expose each view with an id as a public field named in camelCase
        // from that id, so getField reads it by that name.
        return binding.javaClass.getField(name).get(binding) as View
    }
}
