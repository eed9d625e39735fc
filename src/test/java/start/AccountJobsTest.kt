/*
 * Drives account jobs through the real MainActivity. Each test clears preferences, starts
 * StandInServer and picks French at launch. It then finds and clicks views by visible text or
 * resource entry name with Screen's helpers. The outcome is read from the nav controller's current
 * destination, the texts on screen, and direct HTTP calls to StandInServer. Server-side checks,
 * such as serverSignIn or a profile request, confirm that the server's state changed, not only
 * that the screens moved on. StandInServer is stopped after every test.
 */
package start

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.localization.LocalizedMessages
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer
import java.net.HttpURLConnection
import java.net.URL

/** Jobs B2 and B5-B9 (visitor entry, account creation, forgotten password, identity check), from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AccountJobsTest {
    /**
     * Paired with Screen.startServer in each test: every test starts its own server and this stops
     * it.
     */
    @After fun stopServer() = StandInServer.stop()

    /**
     * Clearing stored preferences makes each test a first launch, which shows the language choice
     * that startAtLogin answers.
     */
    @Before fun firstLaunch() { com.eltara.ma.app.common.PreferencesHolder.getPreferences().edit().clear().commit() }

    /**
     * Returns the id of the current destination of the main nav host, or null when there is none;
     * tests compare it with R.id destinations.
     */
    private fun destination() =
        ((MainActivity.activityInstance as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .navController.currentDestination?.id

    /** The launcher, French chosen: the login screen. */
    private fun startAtLogin() {
        // Every test begins with this sequence, with the server started before the app is
        // launched.
        Screen.startServer()
        Screen.launch()
        Screen.tap("Français")
        Screen.tap("Confirmer")
        assertEquals(R.id.loginFragment, destination())
    }

    /** The text the app config gives a key, and the hint of a field as bindings show it. */
    private fun msg(key: String) = LocalizedMessages.findMessage(key).orEmpty()
    /**
     * The leading U+200E left-to-right mark is part of the hints as shown, so a field must be
     * matched by the mark plus its message.
     */
    private fun hint(key: String) = "\u200E" + msg(key)

    /**
     * Collects the view and its descendants depth-first into out; a view that is not VISIBLE is
     * skipped together with its whole subtree.
     */
    private fun views(view: View, out: MutableList<View> = mutableListOf()): List<View> {
        if (view.visibility == View.VISIBLE) { out += view; if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), out) }
        return out
    }

    /** Code screens run a countdown, so each step here lets the screen settle for a few seconds only. */
    private fun tapNow(text: String) {
        // Windows are searched from the last one first, so a matching view in a later window wins
        // over one with the same text beneath it. first throws NoSuchElementException when no
        // view's trimmed text matches.
        val view = Screen.windows().reversed().flatMap { views(it) }.first { it is TextView && it.text?.toString()?.trim() == text }
        var target: View? = view
        // Climbs from the matched text to its nearest clickable ancestor, since the text is often
        // a label inside a clickable container. When no ancestor is clickable, the view itself is
        // clicked.
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        Screen.settle(4000)
    }

    /** Taps a card by its id: the layouts hold the card's texts beside it, not inside it. */
    private fun tapCard(id: String) {
        // The id > 0 test skips views with no id (View.NO_ID is -1), for which
        // getResourceEntryName would throw.
        Screen.windows().reversed().flatMap { views(it) }.first { it.id > 0 && it.resources.getResourceEntryName(it.id) == id }.performClick()
        Screen.settle(4000)
    }

    /** Types a one-time code into the six digit fields of the code screen. */
    private fun typeCode(code: String) {
        // Only the last window is searched. The i-th code character goes into the i-th EditText
        // found, so "123456" fills six fields, and a code longer than the list of fields throws
        // IndexOutOfBoundsException.
        val fields = views(Screen.windows().last()).filterIsInstance<EditText>()
        code.forEachIndexed { i, c -> fields[i].setText(c.toString()) }
        Screen.settle(4000)
    }

    /**
     * Fails with the field name as the message when Screen.type returns false.
     */
    private fun type(field: String, value: String) = assertTrue(field, Screen.type(field, value))

    /** The stand-in's answer to a sign-in with these credentials (200 when they are right). */
    private fun serverSignIn(username: String, password: String): Int {
        // Calls the sign-in endpoint directly, outside the app, to learn which password the server
        // now accepts.
        val connection = URL(StandInServer.baseUrl() + "/api/ms-iam/v1/signin").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The JSON body is built by string templating, so the credentials passed here must not
        // need JSON escaping.
        connection.outputStream.use { it.write("{\"username\":\"$username\",\"password\":\"$password\"}".toByteArray()) }
        // Reading responseCode sends the request; 200 means right credentials, and b8 expects 400
        // for an old password after a reset.
        return connection.responseCode
    }

    /**
     * Both password fields get the same value; the mismatch test types two different values by
     * hand instead.
     */
    private fun newPassword(password: String) {
        type("Mot de passe", password)
        type("Confirmez le mot de passe", password)
        tapNow("Valider")
    }

    /** From the account details (names filled from the line's holder): accept the terms, then choose the password. */
    private fun finishAccount(password: String) {
        // Checks the account-details screen first, so a flow that stopped earlier fails here
        // rather than on a missing view.
        assertEquals(R.id.enter_account_info_mobile_client_fragment, destination())
        tapCard("condition_check_box")
        tapNow(msg("app_w_0035"))
        newPassword(password)
    }

    @Test
    fun b5VisitorEntersWithACodeSentToTheNumber() {
        startAtLogin()
        tapNow(msg("app_w_0009"))
        type(hint("app_w_0282"), "06 61 23 45 67")
        tapNow(msg("app_w_0041"))
        // Types the code StandInServer last issued, the same code a user would receive.
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_w_0045"))
        assertEquals(R.id.dashboardFragment, destination())
        // The signed-in user is stored as JSON under connectedUser, and its accessToken authorizes
        // the direct profile request.
        val saved = com.eltara.ma.app.common.PreferencesHolder.getPreferences().getString("connectedUser", null).orEmpty()
        val token = com.google.gson.JsonParser.parseString(saved).asJsonObject.get("accessToken").asString
        val profile = URL(StandInServer.baseUrl() + "/api/ms-client/v1/profile").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer $token")
        // The number typed with spaces, 06 61 23 45 67, must reach the server as 0661234567.
        assertTrue(profile.inputStream.bufferedReader().readText().contains("\"mainMdn\":\"0661234567\""))
    }

    @Test
    fun b5NumberThatHasAnAccountIsAskedToSignIn() {
        startAtLogin()
        tapNow(msg("app_w_0009"))
        type(hint("app_w_0282"), "06 12 34 56 78")
        tapNow(msg("app_w_0041"))
        // No destination is asserted here; the test only requires the app_id_405 message on
        // screen.
        assertTrue(Screen.texts().toString(), Screen.texts().contains(msg("app_id_405")))
    }

    @Test
    fun b5WrongCodeGetsTheCodesMessage() {
        startAtLogin()
        tapNow(msg("app_w_0009"))
        type(hint("app_w_0282"), "06 61 23 45 67")
        tapNow(msg("app_w_0041"))
        // Chooses a code that always differs from the one issued: 111111 when the server issued
        // 000000, otherwise 000000.
        typeCode(if (StandInServer.lastOtp() == "000000") "111111" else "000000")
        tapNow(msg("app_w_0045"))
        // A rejected code leaves the user on the code screen.
        assertEquals(R.id.enter_otp_mobile_client_fragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Code incorrect"))
        Screen.png("b5-otp-wrong-code")
    }

    @Test
    fun b6NumberThatHasAnAccountGetsTheCodesMessage() {
        startAtLogin()
        tapNow(msg("app_w_0010"))
        tapCard("mobile_cl")
        type(hint("app_w_0282"), "06 12 34 56 78")
        tapNow(msg("app_w_0041"))
        // The number already has an account, so the flow stays on the number screen.
        assertEquals(R.id.enterMobileNumberMobileClient, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Un compte existe déjà pour ce numéro"))
    }

    @Test
    fun b6MobileLineGetsAnAccount() {
        startAtLogin()
        tapNow(msg("app_w_0010"))
        tapCard("mobile_cl")
        type(hint("app_w_0282"), "06 61 23 45 67")
        tapNow(msg("app_w_0041"))
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_w_0045"))
        // The holder's names must already be on screen before finishAccount checks the details
        // screen.
        assertTrue(Screen.texts().containsAll(listOf("Nadia", "Tazi")))
        finishAccount("Nadia#2025")
        assertEquals(R.id.dashboardFragment, destination())
        // A 200 from the server proves the account was created with this password; the username is
        // the number without spaces.
        assertEquals(200, serverSignIn("0661234567", "Nadia#2025"))
        // The holder is Mme: the form shows her box checked, and the account gets that civility.
        val saved = com.eltara.ma.app.common.PreferencesHolder.getPreferences().getString("connectedUser", null).orEmpty()
        val profile = URL(StandInServer.baseUrl() + "/api/ms-client/v1/profile").openConnection() as HttpURLConnection
        profile.setRequestProperty("Authorization", "Bearer " + com.google.gson.JsonParser.parseString(saved).asJsonObject.get("accessToken").asString)
        assertTrue(profile.inputStream.bufferedReader().readText().contains("\"civility\":\"mme\""))
    }

    @Test
    fun b7HomeLineGetsAnAccountWithTheContactCode() {
        startAtLogin()
        tapNow(msg("app_w_0010"))
        tapCard("wifi_cl")
        type(hint("app_w_0282"), "05 22 00 00 02")
        tapNow(msg("app_w_0041"))
        // The home line's contact number, 0661000005, is shown before the user chooses to receive
        // the code.
        assertTrue(Screen.texts().contains("0661000005"))
        tapCard("receive_otp_layout")
        tapNow(msg("app_w_0041"))
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_w_0045"))
        finishAccount("Maison#2025")
        assertEquals(R.id.dashboardFragment, destination())
        // The new account signs in with the home line number, not with the contact number that
        // received the code.
        assertEquals(200, serverSignIn("0522000002", "Maison#2025"))
    }

    @Test
    fun b8ForgottenMobilePasswordIsResetAndSignsIn() {
        startAtLogin()
        tapCard("forget_password_tv")
        tapCard("mobile_cl")
        type(hint("app_w_0143"), "06 12 34 56 78")
        tapNow(msg("app_w_0041"))
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_w_0045"))
        newPassword("Nouveau#2025")
        tapNow(msg("app_password_004"))
        assertEquals(R.id.loginFragment, destination())
        // The old password is now refused with 400, proving the reset replaced it.
        assertEquals(400, serverSignIn("0612345678", "Secret#2024"))
        // The login form gets the number without spaces and the new password, and must reach the
        // dashboard.
        type(hint("app_w_0134"), "0612345678")
        type(hint("app_w_0046"), "Nouveau#2025")
        tapNow(msg("app_w_0007"))
        assertEquals(R.id.dashboardFragment, destination())
    }

    @Test
    fun b8PasswordsThatDifferGetTheCodesMessage() {
        startAtLogin()
        tapCard("forget_password_tv")
        tapCard("mobile_cl")
        type(hint("app_w_0143"), "06 12 34 56 78")
        tapNow(msg("app_w_0041"))
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_w_0045"))
        type("Mot de passe", "Nouveau#2025")
        type("Confirmez le mot de passe", "Nouveau#2026")
        tapNow("Valider")
        // Mismatched passwords keep the user on the new-password screen, and the server still
        // accepts the old password, so nothing changed.
        assertEquals(R.id.forgetPasswordNewPasswordFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains(msg("clinsc_0002")))
        assertEquals(200, serverSignIn("0612345678", "Secret#2024"))
    }

    @Test
    fun b8TheChoiceScreenShowsTheHoldersContactLine() {
        startAtLogin()
        tapCard("forget_password_tv")
        tapCard("wifi_cl")
        type(hint("app_w_0143"), "05 22 00 00 01")
        tapNow(msg("app_w_0041"))
        assertEquals(R.id.forgetPasswordChooseFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("0661000003"))
    }

    /** Forgotten password, home line: the number, the CIN choice, then the CIN. */
    private fun homeLineCin(number: String, cin: String) {
        startAtLogin()
        tapCard("forget_password_tv")
        tapCard("wifi_cl")
        type(hint("app_w_0143"), number)
        tapNow(msg("app_w_0041"))
        // The CIN option is chosen and submitted before the CIN field is filled.
        tapCard("cin_layout")
        tapCard("submit_button")
        type("Numéro de CIN", cin)
        tapNow("Valider")
    }

    @Test
    fun b9HomePasswordIsResetWithTheCin() {
        // EF112233 is the CIN that StandInServer accepts for 0522000001, so the flow goes on to a
        // new password.
        homeLineCin("05 22 00 00 01", "EF112233")
        newPassword("Maison#2025")
        tapNow(msg("app_password_004"))
        assertEquals(R.id.loginFragment, destination())
        assertEquals(200, serverSignIn("0522000001", "Maison#2025"))
    }

    @Test
    fun b9HomeLineWithoutAccountIsOfferedOneAfterTheCin() {
        // 0522000002 has no account, so after its CIN the flow offers account creation instead of
        // a new password.
        homeLineCin("05 22 00 00 02", "IJ778899")
        tapNow("Créer mon compte")
        finishAccount("Maison#2025")
        assertEquals(R.id.dashboardFragment, destination())
        assertEquals(200, serverSignIn("0522000002", "Maison#2025"))
    }

    @Test
    fun b9WrongCinGetsTheCodesMessage() {
        homeLineCin("05 22 00 00 01", "ZZ000000")
        // An unknown CIN keeps the user on the CIN screen with its error message.
        assertEquals(R.id.enterCinNumberFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("CIN incorrecte"))
    }

    @Test
    fun b2MobileLoginConfirmsWithTheSmsCode() {
        startAtLogin()
        type(hint("app_w_0134"), "0700000001")
        type(hint("app_w_0046"), "Mobile#2024")
        tapNow(msg("app_w_0007"))
        // A mobile-line login is confirmed with an SMS code on the code screen before reaching the
        // trusted-device screen.
        assertEquals(R.id.eltaRaOtpFragment, destination())
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_trusted_device_004"))
        assertEquals(R.id.trustedDeviceFragment, destination())
    }

    @Test
    fun b2WrongSmsCodeGetsTheCodesMessage() {
        startAtLogin()
        type(hint("app_w_0134"), "0700000001")
        type(hint("app_w_0046"), "Mobile#2024")
        tapNow(msg("app_w_0007"))
        typeCode(if (StandInServer.lastOtp() == "000000") "111111" else "000000")
        tapNow(msg("app_trusted_device_004"))
        assertEquals(R.id.eltaRaOtpFragment, destination())
        assertTrue(Screen.texts().toString(), Screen.texts().contains("Code incorrect"))
    }

    @Test
    fun b2HomeLoginConfirmsWithTheCin() {
        startAtLogin()
        type(hint("app_w_0134"), "0522000001")
        type(hint("app_w_0046"), "Maison#2024")
        tapNow(msg("app_w_0007"))
        // A home-line login goes to the channel choice instead of the code screen.
        assertEquals(R.id.eltaRaHomeChooseCanalFragment, destination())
        tapCard("cin_layout")
        tapNow(msg("app_trusted_device_014"))
        type(hint("app_w_0145"), "EF112233")
        tapNow(msg("app_trusted_device_017"))
        assertEquals(R.id.trustedDeviceFragment, destination())
    }

    @Test
    fun b2HomeLoginConfirmsWithTheContactCode() {
        startAtLogin()
        type(hint("app_w_0134"), "0522000001")
        type(hint("app_w_0046"), "Maison#2024")
        tapNow(msg("app_w_0007"))
        tapCard("receive_otp_layout")
        tapNow(msg("app_trusted_device_014"))
        assertEquals(R.id.eltaRaOtpFragment, destination())
        // any with contains is used because the contact number appears inside a longer text, not
        // as a text of its own.
        assertTrue(Screen.texts().toString(), Screen.texts().any { it.contains("0661000003") })
        typeCode(StandInServer.lastOtp())
        tapNow(msg("app_trusted_device_004"))
        assertEquals(R.id.trustedDeviceFragment, destination())
    }
}
