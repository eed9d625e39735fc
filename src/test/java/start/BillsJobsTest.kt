package start

import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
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
import start.Screen.tapId
import start.SignIn.openProfile
import start.SignIn.destination
import start.SignIn.signIn
import stubs.server.StandInServer

/** Bills, rating and sharing jobs (F1-F6, R1-R2), from the launcher Activity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BillsJobsTest {
    @After fun stopServer() = StandInServer.stop()

    @Before fun firstLaunch() { PreferencesHolder.getPreferences().edit().clear().commit() }

    /** Signs in with the seed account whose postpaid line has bills and opens its bills from the dashboard's banner. */
    private fun openBills() {
        Screen.startServer()
        signIn("0663000010", "Facture#2024")
        check(Screen.tap("Vous avez des factures à payer")) { "no bills banner: " + Screen.texts() }
    }

    /** Puts the June bill in the cart and goes through the basket, the card method and the e-mail to the card page. */
    private fun payJuneBillByCard() {
        openBills()
        check(Screen.tap("FA2025060002") && Screen.tap("Payer") && tapId(R.id.solde_layout))
        check(Screen.tap("Carte bancaire") && Screen.tap("Continuer") && Screen.tap("Confirmer")) { Screen.texts().toString() }
    }

    /** Whether the server's unpaid bills of the line no longer hold this bill. */
    private fun paid(billNo: String): Boolean {
        val url = java.net.URL(StandInServer.baseUrl() + "/api/v1/ms-billing/invoices/b2c/search/0663000010")
        return !url.openConnection(java.net.Proxy.NO_PROXY).getInputStream().use { String(it.readBytes()) }.contains(billNo)
    }

    /** The PDF saved under Downloads whose text holds this, or null (saving runs on a worker thread). */
    private fun savedPdf(text: String): String? {
        repeat(50) {
            val dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS)
            dir.listFiles()?.map { it.readText(Charsets.ISO_8859_1) }?.firstOrNull { it.startsWith("%PDF") && it.contains(text) }?.let { return it }
            Thread.sleep(100); Screen.settle(1_000)
        }
        return null
    }

    @Test
    fun f1UnpaidBillsOfMyLineFromTheDashboardBanner() {
        openBills()
        assertEquals(R.id.billsFragment, destination())
        // The line's unpaid June bill with its amount and due date; May's is paid and not listed.
        for (text in listOf("Factures à payer", "FA2025060002", "120.5", "20 juin 2025")) assertTrue(text + " in " + Screen.texts(), shows(text))
        assertTrue(!shows("FA2025050001"))
        Screen.png("f1-bills")
    }

    @Test
    fun f2BillHistoryListsTheLinesBills() {
        openBills()
        assertTrue(tapId(R.id.relative_historique))
        // The newest bill first (July, 80 DH), the paid May bill among them.
        for (text in listOf("Historique des factures", "juillet 2025", "80.0", "Échéance le")) assertTrue(text + " in " + Screen.texts(), shows(text))
    }

    @Test
    fun f3BillDownloadedAsPdf() {
        openBills()
        assertTrue(tapId(R.id.image_download))
        Screen.settle()
        assertTrue(tapId(R.id.confirm_Btn))
        assertTrue(savedPdf("Facture FA2025060002") != null)
    }

    @Test
    fun f4PaidCardPageLeavesTheBillOutOfTheUnpaidList() {
        payJuneBillByCard()
        StandInServer.setNextPaymentPaid(true)
        assertTrue(payOnCardPage("4000000000000002").contains("/success"))
        // The final screen lists the paid bill; the server's unpaid list no longer holds it.
        for (text in listOf("Paiement effectué", "FA2025060002", "120.5 Dh")) assertTrue(text + " in " + Screen.texts(), shows(text))
        assertTrue(paid("FA2025060002"))
        assertTrue(!paid("FA2025070003"))
    }

    @Test
    fun f4UnpaidCardPageKeepsTheBillUnpaid() {
        payJuneBillByCard()
        assertTrue(payOnCardPage("4000000000000002").contains("/fail"))
        // Back on the e-mail step, and the bill is still to pay.
        assertTrue(Screen.texts().toString(), shows("Votre e-mail"))
        assertTrue(!paid("FA2025060002"))
    }

    @Test
    fun f5ReceiptOfThePaymentDownloaded() {
        payJuneBillByCard()
        StandInServer.setNextPaymentPaid(true)
        payOnCardPage("4000000000000002")
        assertTrue(tapId(R.id.download_container))
        val receipt = savedPdf("Recu de paiement")
        assertTrue(receipt != null && receipt.contains("FA2025060002"))
    }

    @Test
    fun f6SomeoneElsesBillsFromTheBillsScreen() {
        openBills()
        assertTrue(tapId(R.id.payer_autre_container))
        assertTrue(Screen.type("06 XX XX XX XX", "0700000001") && Screen.tap("Valider"))
        assertEquals(R.id.billsOtherFragment, destination())
        assertTrue(Screen.texts().toString(), shows("FA2025060004"))
    }

    @Test
    fun r1LikingTheAppInTheRatingSheetAsksForTheStoreReview() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        Screen.png("r1-rating-sheet")
        assertTrue(tapId(R.id.good_review))
        assertEquals(1, Screen.windows().size)
        assertEquals("2", PreferencesHolder.getPreferences().getString("NBR_LATER", null))
    }

    @Test
    fun r1DislikingTheAppSendsTheReasonsByEmail() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(tapId(R.id.bad_review))
        assertTrue(Screen.texts().toString(), Screen.tap("Application lente") && Screen.tap("Envoyer"))
        assertTrue(Screen.type("Votre adresse e-mail", "avis@example.com") && Screen.tap("Terminer"))
        // The thanks screen, and the server keeps the chosen reason and the address typed.
        assertTrue(Screen.texts().toString(), shows("Merci pour votre avis"))
        val sent = StandInServer.ratingFeedback()
        assertTrue(sent, sent.contains("\"slowness\":true") && sent.contains("\"noData\":false") && sent.contains("avis@example.com"))
    }

    @Test
    fun r1TheReasonsChosenBeforeTheAppWentToTheBackgroundAreSent() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        assertTrue(tapId(R.id.bad_review) && Screen.tap("Application lente"))
        Screen.controller.pause().stop().restart().start().resume()
        assertTrue(Screen.tap("Envoyer") && Screen.type("Votre adresse e-mail", "avis@example.com") && Screen.tap("Terminer"))
        assertTrue(StandInServer.ratingFeedback(), StandInServer.ratingFeedback().contains("\"slowness\":true"))
    }

    @Test
    fun r2SharingTheAppFromTheProfileSendsTheStoreLink() {
        Screen.startServer()
        signIn("0612345678", "Secret#2024")
        openProfile()
        assertEquals(R.id.profileFragment, destination())
        assertTrue(SignIn.tapCompose("Partager l'application"))
        val chooser = org.robolectric.Shadows.shadowOf(MainActivity.activityInstance).nextStartedActivity
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith("https://"))
    }
}
