package start

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.ui.recharge.RechargeFragment
import com.eltara.ma.app.util.AppState
import androidx.navigation.fragment.NavHostFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import start.Screen.payOnCardPage
import start.Screen.shows
import start.SignIn.destination
import start.SignIn.openPush
import start.SignIn.signIn
import stubs.server.RechargeRoutes
import stubs.server.StandInServer

/** Recharge jobs (E1-E11), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RechargeJobsTest {
    @After fun stopServer() {
        // The Activity is closed and its last frames run (as DashboardJobsTest does), so no sheet of this test is left for the next.
        MainActivity.activityInstance.finish()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        StandInServer.stop()
        // The app keeps one payment sheet and one cart for the process: a new launch starts without them.
        if (RechargeFragment.paymentSheet.isAdded) RechargeFragment.paymentSheet.dismissNow()
        AppState.cachedLines?.clear()
    }

    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    /** Taps the row (a list item) that shows this text, on its view with this id: the nearest one that holds the text. */
    private fun tapRow(text: String, id: Int): Boolean {
        for (root in Screen.windows().reversed()) {
            val label = find(root) { it is TextView && it.isShown && it.text?.toString()?.trim() == text } ?: continue
            var row = label.parent as View
            while (row.findViewById<View>(id) == null) row = row.parent as View
            row.findViewById<View>(id).performClick()
            Screen.settle()
            return true
        }
        return false
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Swipes up on the view with this id (the recharge cart bar opens the payment sheet so). */
    private fun swipeUp(id: Int) {
        val view = MainActivity.activityInstance.findViewById<View>(id)
        val t = SystemClock.uptimeMillis()
        for ((dt, action, y) in listOf(Triple(0, MotionEvent.ACTION_DOWN, 400f), Triple(20, MotionEvent.ACTION_MOVE, 200f), Triple(40, MotionEvent.ACTION_UP, 0f)))
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 50f, y, 0))
        Screen.settle()
    }

    /** Clicks the view with this id in the top window that has one (a button that shows no text). */
    private fun click(id: Int) {
        (Screen.windows().reversed().firstNotNullOfOrNull { it.findViewById<View>(id) } ?: error("no view " + id + " in " + Screen.texts())).performClick()
        Screen.settle()
    }

    /** Signs in with the seed account and opens the recharge screen from the dashboard's tile. */
    private fun openRecharge() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        check(Screen.tap("Recharger")) { Screen.texts().toString() }
    }

    @Test
    fun e1ChooseARechargeOfferAndFillTheCart() {
        openRecharge()
        assertEquals(R.id.myRechargeFragment, destination())
        // The catalogue of the line's number (categories) and its favourite (Pass 5 Go).
        for (text in listOf("Pass Internet", "Recharge solde", "Mes favoris ( 1 )")) assertTrue(text + " in " + Screen.texts(), shows(text))
        check(tapRow("Recharge solde", R.id.header))
        check(tapRow("Recharge 10 DH", R.id.Layoutshow))
        assertTrue(Screen.texts().toString(), shows("10 DH"))
        check(tapRow("Pass 5 Go", R.id.Layoutshow))
        // The cart holds both offers: two items, 30 DH.
        assertTrue(Screen.texts().toString(), shows("30 DH") && shows("2"))
        swipeUp(R.id.bottom_panier)
        assertTrue(Screen.texts().toString(), shows("30 Dh"))
        Screen.png("e1-recharge-cart")
    }

    @Test
    fun e1ShowMoreListsTheFavouritesAndKeepsTheirCount() {
        openRecharge()
        // The favourites card toggles: the count shown is the line's favourites (Pass 5 Go), and so is the list.
        click(R.id.show_more)
        assertTrue(Screen.texts().toString(), shows("Mes favoris ( 1 )"))
        click(R.id.show_more)
        assertTrue(Screen.texts().toString(), shows("Masquer mes favoris") && shows("Pass 5 Go"))
    }

    @Test
    fun e6ABalanceBelowTheCartTotalIsRefused() {
        openRecharge()
        check(tapRow("Recharge solde", R.id.header) && tapRow("Recharge 10 DH", R.id.Layoutshow) && tapRow("Pass 5 Go", R.id.Layoutshow))
        swipeUp(R.id.bottom_panier)
        click(R.id.validateButton)
        // The cart is created on the server with the line's number, and its payment methods are listed.
        assertTrue(Screen.texts().toString(), shows("Carte bancaire") && shows("Solde recharge") && shows("Sur ma facture"))
        check(Screen.tap("Solde recharge") && Screen.tap("Continuer"))
        check(Screen.tap("Confirmer le paiement"))
        // 30 DH in the cart, 25.50 DH on the line: the server's refusal is shown, the balance stays.
        assertTrue(Screen.texts().toString(), shows("Votre solde est insuffisant pour cette recharge"))
        assertEquals("25.50", RechargeRoutes.balance("0612345678"))
        Screen.png("e6-solde-refused")
    }

    @Test
    fun e6PayARechargeFromTheBalance() {
        openRecharge()
        check(tapRow("Recharge solde", R.id.header) && tapRow("Recharge 10 DH", R.id.Layoutshow))
        swipeUp(R.id.bottom_panier)
        click(R.id.validateButton)
        check(Screen.tap("Solde recharge") && Screen.tap("Continuer"))
        check(Screen.tap("Confirmer le paiement")) { Screen.texts().toString() }
        // 10 DH from 25.50 DH: the server lowers the balance, the sheet's last step shows the payment done.
        val sheet = RechargeFragment.paymentSheet.childFragmentManager.findFragmentById(R.id.nav_host_panier) as NavHostFragment
        assertEquals(R.id.finalPanierFragment, sheet.navController.currentDestination?.id)
        assertTrue(Screen.texts().toString(), shows("Paiement effectué") && shows("10 Dh"))
        assertEquals("15.50", RechargeRoutes.balance("0612345678"))
        Screen.png("e6-solde-paid")
    }
    @Test
    fun e2PayARechargeByBankCard() {
        openRecharge()
        check(tapRow("Recharge solde", R.id.header) && tapRow("Recharge 10 DH", R.id.Layoutshow))
        swipeUp(R.id.bottom_panier)
        click(R.id.validateButton)
        check(Screen.tap("Carte bancaire") && Screen.tap("Continuer"))
        check(Screen.tap("Confirmer")) { Screen.texts().toString() }
        // A paid card page returns to the recharge's success address: the final step, the line credited 10 DH.
        StandInServer.setNextPaymentPaid(true)
        assertTrue(payOnCardPage("4000000000000002").contains("/success"))
        assertTrue(Screen.texts().toString(), shows("Paiement effectué") && shows("10 Dh"))
        assertEquals("35.50", RechargeRoutes.balance("0612345678"))
    }

    /** Puts Recharge 10 DH in the cart and chooses this payment method in the payment sheet. */
    private fun payTenDhWith(method: String) {
        openRecharge()
        check(tapRow("Recharge solde", R.id.header) && tapRow("Recharge 10 DH", R.id.Layoutshow))
        swipeUp(R.id.bottom_panier)
        click(R.id.validateButton)
        check(Screen.tap(method) && Screen.tap("Continuer")) { Screen.texts().toString() }
    }

    @Test
    fun e3RechargeWithAScratchCard() {
        payTenDhWith("Carte de recharge")
        // The serial, then the captcha the server made: the card's amount shows and the pay button pays the cart.
        check(Screen.type("xxxx xxxx xxxx xxxx", "1111 2222 3333 4444")) { Screen.texts().toString() }
        check(Screen.type("Saisissez le code affiché", RechargeRoutes.lastCaptcha()))
        assertTrue(Screen.texts().toString(), shows("Montant de la carte") && shows("10"))
        click(R.id.pay_button)
        assertTrue(Screen.texts().toString(), shows("Paiement effectué") && shows("10 Dh"))
        assertEquals("35.50", RechargeRoutes.balance("0612345678"))
        Screen.png("e3-scratch-card-paid")
    }

    @Test
    fun e3AWrongCaptchaIsShownUnderTheCaptcha() {
        payTenDhWith("Carte de recharge")
        check(Screen.type("xxxx xxxx xxxx xxxx", "1111 2222 3333 4444"))
        check(Screen.type("Saisissez le code affiché", "ABCDEFG"))
        assertTrue(Screen.texts().toString(), shows("Le code captcha saisi est incorrect"))
        assertEquals("25.50", RechargeRoutes.balance("0612345678"))
    }

    @Test
    fun e4PayARechargeWithEtoile9() {
        payTenDhWith("*9")
        check(Screen.tap("Valider le paiement")) { Screen.texts().toString() }
        assertTrue(Screen.texts().toString(), shows("Paiement effectué") && shows("10 Dh"))
        assertEquals("35.50", RechargeRoutes.balance("0612345678"))
    }

    @Test
    fun e5PutARechargeOnMyBill() {
        payTenDhWith("Sur ma facture")
        check(Screen.tap("Ajouter à ma facture")) { Screen.texts().toString() }
        assertTrue(Screen.texts().toString(), shows("Paiement effectué") && shows("10 Dh"))
        assertEquals(10.0, RechargeRoutes.onBill("0612345678"), 0.001)
        assertEquals("35.50", RechargeRoutes.balance("0612345678"))
    }

    /** The text of the QR code that the screen's view with this id shows, read back with ZXing. */
    private fun shownQrCode(id: Int): String {
        val bitmap = ((MainActivity.activityInstance.findViewById<android.widget.ImageView>(id).drawable) as android.graphics.drawable.BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val source = com.google.zxing.RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(com.google.zxing.DecodeHintType.PURE_BARCODE to true, com.google.zxing.DecodeHintType.TRY_HARDER to true)
        return com.google.zxing.qrcode.QRCodeReader().decode(com.google.zxing.BinaryBitmap(com.google.zxing.common.HybridBinarizer(source)), hints).text
    }

    @Test
    fun e7RechargeSomeoneElsesNumber() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("rechargeproche")
        // The other number's catalogue is fetched; the recharge screen opens for that number.
        check(Screen.type("06 XX XX XX XX", "0661234567")) { Screen.texts().toString() }
        check(Screen.tap("Se connecter"))
        assertEquals(R.id.myRechargeFragment, destination())
        check(tapRow("Recharge solde", R.id.header) && tapRow("Recharge 10 DH", R.id.Layoutshow))
        swipeUp(R.id.bottom_panier)
        click(R.id.validateButton)
        check(Screen.tap("Carte bancaire") && Screen.tap("Continuer") && Screen.tap("Confirmer")) { Screen.texts().toString() }
        StandInServer.setNextPaymentPaid(true)
        assertTrue(payOnCardPage("4000000000000002").contains("/success"))
        assertTrue(Screen.texts().toString(), shows("Paiement effectué"))
        assertEquals("22.00", RechargeRoutes.balance("0661234567"))
        assertEquals("25.50", RechargeRoutes.balance("0612345678"))
    }

    @Test
    fun e8ShowMyNumberAsAQrCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("qr_mdn")
        assertEquals(R.id.displayMdnQrCodeFragment, destination())
        Screen.png("e8-qr-mdn")
        assertEquals("https://www.operator.example/recharge?mdn=212612345678", shownQrCode(R.id.qr_code))
    }

    @Test
    fun e9ChooseARechargeForTheQrCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("qr_mdn")
        // The screen's recharge button lists the line's recharges; the one chosen goes into the code.
        check(Screen.tapId(R.id.recharge_btn))
        assertEquals(R.id.qrCodeRechargeFragment, destination())
        check(Screen.tap("Recharge 10 DH")) { Screen.texts().toString() }
        check(Screen.tap("Générer le QR code"))
        assertEquals(R.id.displayMdnQrCodeFragment, destination())
        assertTrue(Screen.texts().toString(), shows("10 DH"))
        assertEquals("https://www.operator.example/recharge?mdn=212612345678&product=201", shownQrCode(R.id.qr_code))
        Screen.png("e9-qr-recharge")
    }

    @Test
    fun e9TheQrCatalogueLoadsWithoutAnUncaughtError() {
        // The list's result is cleared once shown; an error thrown on the main thread would end the app.
        val errors = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> errors += e }
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("qr_catalogue")
        Thread.currentThread().uncaughtExceptionHandler = null
        assertTrue(Screen.texts().toString(), shows("Recharge 10 DH"))
        assertEquals(listOf<Throwable>(), errors)
    }

    @Test
    fun e9TheQrCatalogueWithNothingChosenGoesOnToTheQrCode() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("qr_catalogue")
        check(Screen.tap("Générer le QR code"))
        assertEquals(R.id.displayMdnQrCodeFragment, destination())
    }

    @Test
    fun e10ManageTheEtoile33Option() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("recharge33")
        // The line's *33 state (off, two hours left) opens its screen; tapping the card switches it on.
        assertEquals(R.id.etoile33Fragment, destination())
        assertTrue(Screen.texts().toString(), shows("Ma recharge *33"))
        click(R.id.activate_btn)
        assertTrue(RechargeRoutes.recharge33Active("0612345678"))
        Screen.png("e10-etoile33-on")
    }

    @Test
    fun e11GetAnAdvanceOnMyRecharge() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openPush("avance_recharge")
        // The advances on offer; the 10 DH one chosen, continued and validated is credited to the line.
        check(tapRow("30min d'appels et 500Mo d'internet", R.id.container)) { Screen.texts().toString() }
        check(Screen.tap("Continuer"))
        click(R.id.validate_btn)
        assertTrue(Screen.texts().toString(), shows("Félicitations"))
        assertEquals("35.50", RechargeRoutes.balance("0612345678"))
        Screen.png("e11-avance-done")
    }
}
