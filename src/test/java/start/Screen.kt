package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** The host's part of the start: the stand-in server, the launcher Activity, its windows' texts, taps and PNGs. */
object Screen {
    /** The stand-in server's state (data.json as it stands now). */
    fun serverData() = StandInServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(null) as com.google.gson.JsonObject

    /** Starts the stand-in server on a free port and points the app's hosts at it, by the `standin.url` setting. */
    fun startServer(data: String = "stubs/server/data.json"): Int {
        StandInServer.stop()
        System.setProperty("standin.data", data)
        val port = StandInServer.start(0)
        System.setProperty("standin.url", "http://127.0.0.1:$port")
        // Any other address (libraries' own hosts) goes through a proxy where nothing answers: no run reaches it.
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", freePort().toString())
        }
        System.setProperty("http.nonProxyHosts", "127.0.0.1|localhost")
        return port
    }

    private fun freePort() = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }

    /** Points the app's hosts at a local port where nothing answers (the server is down). */
    fun serverDown() {
        StandInServer.stop()
        System.setProperty("standin.url", "http://127.0.0.1:${freePort()}")
    }

    /** Builds the launcher Activity that the manifest names (as the launcher would) and lets it settle. */
    @Suppress("UNCHECKED_CAST")
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = intent.component?.className ?: error("the manifest names no launcher Activity")
        val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
            error("the launcher Activity $name is not in the build (excluded-sources.txt)")
        } as Class<Activity>
        controller = Robolectric.buildActivity(cls, intent).setup()
        settle()
        return controller.get()
    }

    /** The launcher Activity's controller, kept so that a test can recreate the Activity. */
    lateinit var controller: ActivityController<out Activity>

    /**
     * Recreates the launcher Activity with its screens' state, as a language change does (the app drops
     * that state unless MainActivity.langstate is 1, so a bare rotation re-creates no screen), and lets it settle.
     */
    fun recreate(): Activity {
        com.eltara.ma.app.MainActivity.langstate = 1
        controller.recreate()
        settle()
        return controller.get()
    }

    /** Runs the main looper (and lets the app's background calls finish) until the texts stay the same. */
    fun settle(maxMillis: Long = 30_000) {
        val end = System.currentTimeMillis() + maxMillis
        var last: List<String>? = null
        var stable = 0
        while (stable < 20 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
            val now = texts()
            if (now == last) stable++ else { stable = 0; last = now }
        }
    }

    /** The root views of every window shown (the Activity's first, then dialogs and sheets). */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isAttachedToWindow && it.visibility == View.VISIBLE }
    }

    /** The texts that the screen shows, in drawing order (an empty field shows its hint in brackets). */
    fun texts(): List<String> = windows().flatMap { root -> mutableListOf<String>().also { collect(root, it) } }

    private fun collect(view: View, out: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is ViewRootForTest) {
            composeTexts(view.semanticsOwner.unmergedRootSemanticsNode, out)
        }
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            if (text.isNotBlank()) out += text
            else if (view is EditText && !view.hint.isNullOrBlank()) out += "[${view.hint}]"
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { if (it.isNotBlank()) out += it.text }
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.isNotBlank()) out += it.text }
        node.children.forEach { composeTexts(it, out) }
    }

    /** Taps what shows this text (a View or a Compose node), in the top window first; false if nothing does. */
    fun tap(text: String): Boolean {
        for (root in windows().reversed()) {
            if (tapIn(root, text)) { settle(); return true }
        }
        return false
    }

    private fun tapIn(view: View, text: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest && tapCompose(view.semanticsOwner.rootSemanticsNode, text)) return true
        if (view is TextView && view.text?.toString()?.trim() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            (target ?: view).performClick()
            return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (tapIn(view.getChildAt(i), text)) return true
        return false
    }

    private fun tapCompose(node: SemanticsNode, text: String): Boolean {
        for (child in node.children) if (tapCompose(child, text)) return true
        val shown = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text.trim() == text } == true
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (shown && click != null) { click(); return true }
        return false
    }

    /** Types into the field that shows this hint or text (an EditText, or a Compose text field); false if none does. */
    fun type(field: String, value: String): Boolean {
        for (root in windows().reversed()) {
            if (typeIn(root, field, value)) { settle(); return true }
        }
        return false
    }

    private fun typeIn(view: View, field: String, value: String): Boolean {
        if (view.visibility != View.VISIBLE) return false
        if (view is ViewRootForTest && typeCompose(view.semanticsOwner.rootSemanticsNode, field, value)) return true
        if (view is EditText && listOf(view.hint, ownHint(view), view.text).any { plain(it) == plain(field) }) {
            view.requestFocus(); view.setText(value); return true
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) if (typeIn(view.getChildAt(i), field, value)) return true
        return false
    }

    /** The field's own hint (inside a TextInputLayout, getHint() gives the layout's label instead). */
    internal fun ownHint(view: TextView) = TextView::class.java.getDeclaredField("mHint").apply { isAccessible = true }.get(view) as CharSequence?

    /** A text as read: without the bidi marks that the app puts before some texts, trimmed. */
    private fun plain(text: CharSequence?) = text?.toString()?.replace("\u200E", "")?.replace("\u200F", "")?.trim()

    private fun typeCompose(node: SemanticsNode, field: String, value: String): Boolean {
        val set = node.config.getOrNull(SemanticsActions.SetText)?.action
        if (set != null && (node.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)))
                .any { plain(it.text) == plain(field) }) { set(androidx.compose.ui.text.AnnotatedString(value)); return true }
        return node.children.any { typeCompose(it, field, value) }
    }

    /** Draws every window shown (dialogs centred over the Activity) into target/start/<name>.png. */
    fun png(name: String): File {
        val roots = windows()
        val base = roots.first()
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (root in roots) {
            canvas.save()
            if (root !== base) {
                canvas.drawColor(0x66000000)
                canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            }
            root.draw(canvas)
            canvas.restore()
        }
        val file = File("target/start/$name.png")
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Whether a window shows this text (trimmed). */
    fun shows(text: String) = texts().any { it.trim() == text }

    /** Taps the view with this id in the top window that has one shown (a tab or a button whose text sits beside it). */
    fun tapId(id: Int): Boolean {
        for (root in windows().reversed()) {
            val v = root.findViewById<View>(id) ?: continue
            if (v.isShown) { v.performClick(); settle(); return true }
        }
        return false
    }

    /** The card payment page in the app's WebView, as a browser would: posts the card form, hands the page's redirect to the app and gives its address. */
    fun payOnCardPage(card: String): String {
        fun find(v: View): android.webkit.WebView? = v as? android.webkit.WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val web = windows().reversed().firstNotNullOf { find(it) }
        val connection = java.net.URL(shadowOf(web).lastLoadedUrl).openConnection(java.net.Proxy.NO_PROXY) as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write("card=$card".toByteArray()) }
        val target = connection.getHeaderField("Location")
        web.webViewClient.shouldOverrideUrlLoading(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(target)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        settle()
        return target
    }

    /** The Compose roots in this view's tree. */
    internal fun composeRoots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
        (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    /** Scrolls the first window's scrollable Compose list down, half a screen at a time, until this text shows (five steps at most); each step is drawn once, so a lazy list composes its rows. */
    fun scrollTo(text: String): Boolean {
        fun list(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: n.children.firstNotNullOfOrNull { list(it) }
        repeat(5) {
            if (shows(text)) return true
            val node = composeRoots(windows().first()).firstNotNullOfOrNull { list(it.semanticsOwner.rootSemanticsNode) } ?: return false
            node.config[SemanticsActions.ScrollBy].action?.invoke(0f, 600f)
            settle()
            png("scrolled")
        }
        return shows(text)
    }
}
