/*
 * Drives the plan-change, migration, line-identification and eSIM flows under Robolectric, one
 * test per flow. Each test starts the server through Screen, signs in, and then moves through the
 * screens by tapping visible texts. It checks both the navigation destinations and what
 * PlansRoutes recorded on the server side. Private helpers walk the visible view trees of every
 * window, reach nested fragments and their generated binding fields by reflection, and feed in
 * one-time codes, ID-card photos and a drawn signature. Every test relies on firstLaunch resetting
 * preferences and session state before it runs, and on stopServer tearing everything down after
 * it.
 */
package start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.basefragments.EltaRaIdentityScanFragment
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets.PaymentEmailBottomSheetFragment
import com.eltara.ma.app.util.AppState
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
import stubs.server.PlansRoutes
import stubs.server.StandInServer

/** Plan change, migration, line identification and eSIM jobs (H1-H4, I1, J1-J3), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlansJobsTest {
    /**
     * The activity is finished and the main looper is idled for two seconds of its clock before
     * StandInServer.stop(). Work posted by the closing screens therefore runs while the server is
     * still up.
     */
    @After fun stopServer() {
        MainActivity.activityInstance.finish()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
    }

    /**
     * Each test starts as a first launch. commit() writes the cleared preferences synchronously,
     * cached transactions are emptied when the list exists, and the session is marked inactive.
     * AppState is reached statically, so without this its values would carry over between tests in
     * the same process.
     */
    @Before fun firstLaunch() {
        PreferencesHolder.getPreferences().edit().clear().commit()
        AppState.cachedTransactions?.clear()
        AppState.setSessionActive(false)
    }

    /**
     * Collects views depth-first with each parent before its children, and children in index
     * order. A view that is not VISIBLE is skipped together with its whole subtree, so children of
     * a hidden parent never appear. Results accumulate in the one shared out list, which is also
     * what gets returned.
     */
    private fun views(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (view.visibility == View.VISIBLE) { out += view; if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out) }
        return out
    }

    /** Taps what shows this text and lets the screen settle a few seconds only (code screens run a countdown). */
    private fun tapNow(text: String) {
        // Searches the windows from last to first and takes the first TextView whose trimmed text
        // equals the argument exactly. first() throws NoSuchElementException when nothing matches,
        // which fails the test.
        val view = Screen.windows().reversed().flatMap { views(it) }.first { it is TextView && it.text?.toString()?.trim() == text }
        // The text is often a label inside a clickable container, so this climbs the parents until
        // one is clickable. If no ancestor up to the root is clickable, the TextView itself
        // receives the click.
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        Screen.settle(4000)
    }

    /** Scrolls the lists on screen, as a user does, until one shows this text (list rows here fill the list's height). */
    private fun scrollTo(text: String): Boolean {
        // Steps through the adapter positions of every visible RecyclerView, checking shows(text)
        // before each scroll so a text that is already on screen ends the search without
        // scrolling. A list with no adapter counts as zero items. For a list of 3 items it checks,
        // then scrolls to 0, checks, scrolls to 1, checks, scrolls to 2. The check after position
        // 2 happens on the final line.
        for (list in Screen.windows().flatMap { views(it) }.filterIsInstance<androidx.recyclerview.widget.RecyclerView>())
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                if (shows(text)) return true
                list.scrollToPosition(i); Screen.settle(2000)
            }
        return shows(text)
    }

    /** The open sheet or screen of this class, wherever it is nested. */
    private fun <T : androidx.fragment.app.Fragment> sheet(type: Class<T>): T {
        // Flattens the fragment tree so that each fragment is followed by every fragment of its
        // childFragmentManager, which finds sheets hosted inside nested navigation hosts. first()
        // throws when no open fragment is an instance of type, and type.cast returns the match
        // with its own type.
        fun all(m: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        return type.cast(all(MainActivity.activityInstance.supportFragmentManager).first { type.isInstance(it) })
    }

    /** Types a one-time code into the six digit fields of the code screen. */
    private fun typeCode(code: String) {
        // Takes the EditTexts from the last window to the first, and character i goes into field
        // i. The digit fields must therefore be the first EditTexts found, and a code with more
        // characters than there are fields throws IndexOutOfBoundsException.
        val fields = Screen.windows().reversed().flatMap { views(it) }.filterIsInstance<EditText>()
        code.forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        Screen.settle(4000)
    }

    /** Signs in with the two-line account and opens "Changer de forfait" from the Ma ligne tab. */
    private fun openChangePlan() {
        openMyLine()
        // && short-circuits, so "Choisir un forfait" is tapped only after the first tap succeeded.
        // check throws IllegalStateException with the texts on screen as its message.
        check(Screen.tap("Changer de forfait") && Screen.tap("Choisir un forfait")) { Screen.texts().toString() }
    }

    @Test
    fun h1PlanChangedAfterTheSmsCode() {
        openChangePlan()
        assertEquals(R.id.changeOfferStepsFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Mon forfait actuel") && shows("Forfait 49"))
        assertTrue(Screen.tap("Forfait 49"))
        tapNow("Choisir ce forfait")
        assertTrue(shows("Récapitulatif") && shows("0 DH TTC"))
        tapNow("Valider")
        // lastOtp() is read after the preceding "Valider" asked the server for a code, so it
        // returns that code. The second "Valider" then submits it.
        typeCode(StandInServer.lastOtp())
        tapNow("Valider")
        (Screen.windows().reversed().flatMap { views(it) }.first { it is CheckBox } as CheckBox).performClick()
        // Before this, the first CheckBox found while searching from the last window down is
        // ticked; "Confirmer" comes after it.
        assertTrue(Screen.tap("Confirmer"))
        assertEquals(R.id.forfaitChangeSuccessFragment, destination())
        assertTrue(shows("Votre forfait a été changé"))
        // Checks the result on the server side, where PlansRoutes holds the offer code now stored
        // for the line.
        assertEquals("F49", PlansRoutes.offer("0612345678"))
        Screen.png("h1-plan-changed")
    }

    /** Signs in and opens the Ma ligne tab, drawn once so that its list composes its cards. */
    private fun openMyLine() {
        // The server has to be running before signIn, because signing in calls it.
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        check(Screen.tap("Ma ligne"))
        Screen.png("my-line")
    }

    @Test
    fun j2PhonesThatTakeAnEsimAreListedAndSearched() {
        openMyLine()
        // Uses Screen.scrollTo rather than the private RecyclerView walk. Through &&, each later
        // tap runs only when the earlier step succeeded.
        assertTrue(Screen.scrollTo("Téléphones compatibles eSIM") && Screen.tap("Téléphones compatibles eSIM") && Screen.tap("Voir les téléphones"))
        assertEquals(R.id.eltaRaDeviceFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Samsung"))
        assertTrue(Screen.type("\u200ERechercher un téléphone", "iPhone 15"))
        // Requires exactly two trimmed texts equal to the query, not at least two.
        assertTrue(Screen.texts().count { it.trim() == "iPhone 15" } == 2)
        Screen.png("j2-esim-phones")
    }

    @Test
    fun j3EsimInstallationTutorialShowsItsSteps() {
        openMyLine()
        assertTrue(Screen.scrollTo("Installer mon eSIM") && Screen.tap("Installer mon eSIM") && Screen.tap("Voir le tutoriel"))
        assertEquals(R.id.eltaRaTutorialFragment, destination())
        // Each text is asserted separately, so a failure names the missing text together with
        // every text on screen.
        for (text in listOf("Ouvrez les paramètres", "Paramètres > Connexions > Gestionnaire de cartes SIM")) assertTrue(text + " in " + Screen.texts(), shows(text))
        Screen.png("j3-esim-tutorial")
    }

    @Test
    fun h4KeepingMyNumberLeadsBackToChangingThePlanOfTheLine() {
        Screen.startServer()
        signIn("0611200001", "Offres#2024")
        check(Screen.tap("Ma ligne"))
        Screen.png("h4-my-line")
        assertTrue(Screen.tap("Nouvel abonnement") && Screen.tap("Commencer"))
        assertEquals(R.id.acquisitionChoiceFragment, destination())
        // This acquisition list needs the private scrollTo, which scrolls the RecyclerViews
        // position by position until the option shows.
        assertTrue(Screen.texts().toString(), scrollTo("Garder mon numéro") && Screen.tap("Garder mon numéro") && Screen.tap("Continuer"))
        assertEquals(R.id.acquisitionMdnsFragment, destination())
        assertTrue(shows("06 11 20 00 01"))
        assertTrue(Screen.tap("Continuer"))
        assertEquals(R.id.acquisitionChangeOfferConfirmationFragment, destination())
        assertTrue(shows("Votre ligne a déjà un forfait"))
        assertTrue(Screen.tap("Changer de forfait"))
        // "Changer de forfait" on this confirmation lands on dashboardFragment, not on the
        // plan-change steps.
        assertEquals(R.id.dashboardFragment, destination())
        Screen.png("h4-back-to-my-line")
    }

    @Test
    fun h2CameleonPlanChangedOnceTheFeesArePaidByCard() {
        Screen.startServer()
        signIn("0611300001", "Cameleon#2024")
        check(Screen.tap("Ma ligne"))
        Screen.png("h2-my-line")
        check(Screen.tap("Changer de forfait") && Screen.tap("Choisir un forfait")) { Screen.texts().toString() }
        assertTrue(Screen.tap("Caméléon 199"))
        tapNow("Choisir ce forfait")
        assertTrue(Screen.texts().toString(), shows("Frais de mise en service") && shows("50 DH TTC"))
        tapNow("Valider")
        (Screen.windows().reversed().flatMap { views(it) }.first { it is CheckBox } as CheckBox).performClick()
        tapNow("Confirmer")
        typeCode(StandInServer.lastOtp())
        tapNow("Valider")
        // Chooses the card by the ids card_view and then click_container. If "Carte bancaire" is
        // missing, && stops before any tap.
        assertTrue(shows("Carte bancaire") && Screen.tapId(R.id.card_view) && Screen.tapId(R.id.click_container))
        assertTrue(shows("leila.fassi@mail.example"))
        // The email sheet's confirm button is clicked through its binding, and the settle that
        // follows lets the request finish.
        sheet(PaymentEmailBottomSheetFragment::class.java).binding.confirmButton.performClick()
        Screen.settle(4000)
        // The server is told before the card page is submitted that the next payment counts as
        // paid, so payOnCardPage ends in success.
        StandInServer.setNextPaymentPaid(true)
        Screen.payOnCardPage("4111111111111111")
        assertTrue(Screen.texts().toString(), shows("Paiement effectué, votre forfait a été changé"))
        assertEquals("C199", PlansRoutes.offer("0611300001"))
        Screen.png("h2-cameleon-paid")
    }

    /** Opens an action code as a tapped notification does: its redirectUrl reaches the running MainActivity. */
    private fun openActionCode(code: String) {
        // onNewIntent is protected on Activity, so it is invoked by reflection with access forced.
        // The action code travels as the redirectUrl extra. The settle after it is 8000 ms, twice
        // the 4000 ms used after a tap.
        val intent = android.content.Intent(MainActivity.activityInstance, MainActivity::class.java).putExtra("redirectUrl", code)
        android.app.Activity::class.java.getDeclaredMethod("onNewIntent", android.content.Intent::class.java)
            .apply { isAccessible = true }.invoke(MainActivity.activityInstance, intent)
        Screen.settle(8000)
    }

    @Test
    fun h3PrepaidLineMovesToAPostpaidPlanAfterTheIdScanTheContractAndTheCardPayment() {
        Screen.startServer()
        Scan.mediaStore()
        signIn("0611400001", "Migration#2024")
        openActionCode("migration")
        // The outer destination stays migrationStepsFragment while the steps inside it change.
        assertEquals(R.id.migrationStepsFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Choisissez votre nouveau forfait") && shows("Forfait 49"))
        tapNow("Choisir ce forfait")
        assertTrue(shows("Récapitulatif") && shows("49 DH / mois"))
        tapNow("Valider")
        typeCode(StandInServer.lastOtp())
        tapNow("Valider")
        val steps = sheet(com.eltara.ma.app.ui.myLine.Migration.MigrationStepsFragment::class.java)
        // The steps have their own graph inside nav_host_migration, so the inner destination is
        // read from that NavController and not from destination().
        assertEquals(R.id.migrationIdentityChoiceFragment, androidx.navigation.Navigation.findNavController(steps.requireView().findViewById(R.id.nav_host_migration)).currentDestination?.id)
        assertTrue(Screen.texts().toString(), shows("Choisissez votre pièce d'identité") && scrollTo("Carte d'identité nationale"))
        tapNow("Carte d'identité nationale")
        tapNow("Continuer")
        // The same inner controller is looked up again and kept as flow for the checks that follow
        // the scan.
        val flow = androidx.navigation.Navigation.findNavController(steps.requireView().findViewById(R.id.nav_host_migration))
        assertEquals(R.id.migrationVerifyIdentityFragment, flow.currentDestination?.id)
        scanIdCard()
        assertEquals(R.id.migrationConfirmIdentityFragment, flow.currentDestination?.id)
        assertTrue(Screen.texts().toString(), shows("Tazi") && shows("MT303030"))
        bound(sheet(com.eltara.ma.app.ui.identification.ConfirmationIdentityFragment::class.java), "mboundView18").performClick()
        Screen.settle(4000)
        acceptAndSign()
        // Before any payment, the server must already have received the CRM update for this line,
        // and the payment fragment must be visible.
        assertTrue(PlansRoutes.crmUpdates.containsKey("0611400001") && sheet(com.eltara.ma.app.ui.myLine.offerForfait.PaimentforfaitFragment::class.java).isVisible)
        Screen.png("h3-payment")
        assertTrue(Screen.texts().toString(), Screen.tap("Carte bancaire"))
        // Clicking the basket binding's emptyText view is the step that opens the card page drawn
        // next.
        bound(sheet(com.eltara.ma.app.ui.payment.SecondPanierFragment::class.java), "emptyText").performClick()
        Screen.settle(4000)
        Screen.png("h3-card-page")
        // Depth-first search that returns the first WebView in a view tree, or null when the tree
        // has none.
        fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        val page = Screen.windows().reversed().firstNotNullOfOrNull { web(it) }
        // The Robolectric shadow records the last URL the WebView loaded. It must contain the
        // server's payment path.
        assertTrue(Screen.texts().toString(), page != null && shadowOf(page).lastLoadedUrl.contains("/stand-in/payment/"))
        StandInServer.setNextPaymentPaid(true)
        Screen.payOnCardPage("4111111111111111")
        assertEquals("F49", PlansRoutes.offer("0611400001"))
        // The billing JSON is compared as an exact string, so field order and values must match
        // what Gson's toString prints.
        assertEquals("""{"address":"8 Avenue Hassan II","city":"Casablanca","countryCode":"MA"}""", PlansRoutes.migrationPayments["0611400001"]!!.get("billing").toString())
        // Closing the card fragment after payment has to land back on dashboardFragment.
        bound(sheet(com.eltara.ma.app.ui.payment.CreditCardPaymentFragment::class.java), "closeButton").performClick()
        Screen.settle(4000)
        assertEquals(R.id.dashboardFragment, destination())
        Screen.png("h3-paid")
    }

    /** A view of the open screen's data binding, by the binding's name for it. */
    private fun bound(fragment: androidx.fragment.app.Fragment, name: String): View {
        // getDeclaredField reads the binding field declared on the fragment's own class and does
        // not search its superclasses. getField then reads a public field of the generated
        // binding, inherited ones included. The cast throws when that field is not a View.
        val binding = fragment.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(fragment)
        return binding.javaClass.getField(name).get(binding) as View
    }

    /** Scans both sides of the ID card on the verify-identity screen, the camera's part played by Scan. */
    private fun scanIdCard() {
        // The verify screen is fetched once; the recto tap, the verso tap and the next button all
        // go through its binding.
        val verify = sheet(com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment::class.java)
        bound(verify, "rectoScanCard").performClick()
        // Scan.photo hands its bitmap to this callback, which stores it and a path through the
        // fragment's static setters, just as a finished camera capture would.
        Scan.photo(MainActivity.activityInstance) { com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment.setRectoBitmap(it); com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment.setRectoPath("recto") }
        bound(verify, "versoScanCard").performClick()
        Scan.photo(MainActivity.activityInstance) { com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment.setVersoBitmap(it); com.eltara.ma.app.ui.identification.identity.VerifyIdentityFragment.setVersoPath("verso") }
        // The next button must already be enabled once both sides are set; the click comes only
        // after that check.
        assertTrue(bound(verify, "nextButton").isEnabled)
        bound(verify, "nextButton").performClick()
        Screen.settle(4000)
    }

    /** Ticks the contract's three switches, accepts, and signs on the pad with a finger's stroke. */
    private fun acceptAndSign() {
        val contract = sheet(com.eltara.ma.app.ui.identification.confirmationModal.ConfirmationBottomSheetFragment::class.java)
        // Clicks the three switches in order, then titleText, which accepts the contract and opens
        // the signature.
        for (name in listOf("firstSwitch", "secondSwitch", "thirdSwitch")) bound(contract, name).performClick()
        bound(contract, "titleText").performClick()
        Screen.settle(4000)
        val signature = sheet(com.eltara.ma.app.ui.identification.SignatureFragment::class.java)
        val pad = bound(signature, "signaturePad")
        // One timestamp t serves as the down time of every event. Each step adds 40 ms to the
        // event time, 30 px to x and 10 px to y. Step i = 4 (ACTION_UP) lands at (140, 60) at t +
        // 160 ms.
        val t = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN to 0, android.view.MotionEvent.ACTION_MOVE to 1, android.view.MotionEvent.ACTION_MOVE to 2, android.view.MotionEvent.ACTION_MOVE to 3, android.view.MotionEvent.ACTION_UP to 4)
            .forEach { (action, i) -> pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 40L, action, 20f + i * 30f, 20f + i * 10f, 0)) }
        // messageText is clicked only after the stroke, once the pad has received its events.
        bound(signature, "messageText").performClick()
        Screen.settle(4000)

    }

    @Test
    fun i1LineIdentifiedAfterTheSmsCodeTheIdCardScanAndTheSignature() {
        Screen.startServer()
        Scan.mediaStore()
        signIn("0611500001", "Identite#2024")
        openActionCode("identif")
        // Here the code screen is the first step inside identificationStepsFragment, so the code
        // is typed right away.
        assertEquals(R.id.identificationStepsFragment, destination())
        typeCode(StandInServer.lastOtp())
        tapNow("Valider")
        assertTrue(Screen.texts().toString(), shows("Choisissez votre pièce d'identité") && scrollTo("Carte d'identité nationale"))
        tapNow("Carte d'identité nationale")
        tapNow("Continuer")
        val steps = sheet(com.eltara.ma.app.ui.identification.identity.IdentificationStepsFragment::class.java)
        // The identification steps keep their inner graph in fragment_container, not in
        // nav_host_migration as the migration does.
        val flow = androidx.navigation.Navigation.findNavController(steps.requireView().findViewById(R.id.fragment_container))
        assertEquals(R.id.identificationVerifyIdentityFragment, flow.currentDestination?.id)
        scanIdCard()
        assertEquals(R.id.identificationConfirmIdentityFragment, flow.currentDestination?.id)
        assertTrue(Screen.texts().toString(), shows("Alaoui") && shows("Salma") && shows("SA404040") && shows("Rabat"))
        bound(sheet(com.eltara.ma.app.ui.identification.ConfirmationIdentityFragment::class.java), "mboundView18").performClick()
        Screen.settle(4000)
        acceptAndSign()
        assertEquals(R.id.identification_success_Fragment, destination())
        // The CRM update stored for the line must carry a non-empty recto value; !! fails the test
        // when no update was stored.
        assertTrue(Screen.texts().toString(), shows("Votre ligne est identifiée") && PlansRoutes.crmUpdates["0611500001"]!!.get("recto").asString.isNotEmpty())
        Screen.png("i1-identified")
    }

    @Test
    fun j1EsimQrCodeShownAfterEligibilityAndTheSmsCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openActionCode("esim")
        assertEquals(R.id.esimFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.tap("Récupérer mon eSIM"))
        assertEquals(R.id.ESIMIdentityConfirmChoiceFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Recevoir un code par SMS") && shows("06 12 34 56 78"))
        // findViewById on the activity searches only the activity's own window, not dialogs or
        // sheets.
        MainActivity.activityInstance.findViewById<View>(R.id.receive_otp_layout).performClick()
        Screen.settle(4000)
        assertEquals(R.id.eltaRaOtpFragment, destination())
        typeCode(StandInServer.lastOtp())
        tapNow("Valider")
        assertEquals(R.id.ESIMQRCodeDisplayFragment, destination())
        // The last check accepts any text that contains the digits, so they may sit inside a
        // longer string.
        assertTrue(Screen.texts().toString(), shows("Code PIN") && shows("1234") && shows("12345678") && Screen.texts().any { it.contains("612345678") })
        Screen.png("j1-esim-qr")
    }

    @Test
    fun j1EsimQrCodeShownAfterTheIdCardScan() {
        Scan.mediaStore()
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openActionCode("esim")
        assertTrue(Screen.texts().toString(), Screen.tap("Récupérer mon eSIM"))
        MainActivity.activityInstance.findViewById<View>(R.id.cin_layout).performClick()
        Screen.settle(4000)
        assertEquals(R.id.eltaRaIdentityChoiceFragment, destination())
        tapNow("Carte d'identité nationale")
        tapNow("Réactiver ma ligne")
        assertTrue(Screen.texts().toString(), shows("Scannez votre pièce d'identité"))
        tapNow("Recto de la pièce")
        // In this flow the photo callback sets EltaRaIdentityScanFragment's static properties
        // directly.
        Scan.photo(MainActivity.activityInstance) { EltaRaIdentityScanFragment.rectoBitmap = it; EltaRaIdentityScanFragment.rectoPath = "recto" }
        tapNow("Verso de la pièce")
        Scan.photo(MainActivity.activityInstance) { EltaRaIdentityScanFragment.versoBitmap = it; EltaRaIdentityScanFragment.versoPath = "verso" }
        tapNow("Continuer")
        assertEquals(Screen.texts().toString(), R.id.eltaRaIdentityRecapFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Amine") && shows("Alaoui") && shows("AB123456"))
        tapNow("Valider")
        // The texts on screen are the failure message, so a wrong destination shows what was
        // displayed instead.
        assertEquals(Screen.texts().toString(), R.id.ESIMQRCodeDisplayFragment, destination())
        assertTrue(Screen.texts().toString(), shows("Code PIN") && shows("1234") && shows("12345678"))
        Screen.png("j1-esim-qr-id-scan")
    }
}
