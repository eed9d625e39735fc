package start

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch (sign-in and the login's other ways, its lists, the shop, the sheets, the tabs).
 * On each screen every control that the code listens to, every field and every text shown must have a size, lie on the
 * screen (or within a scroll) and, for a control, get the touch at its centre; each screen is printed (view, size, place)
 * and saved as target/start/walk-<n>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreensFitTest {
    private val faults = mutableListOf<String>()

    @After fun stopServer() = StandInServer.stop()

    @Test
    fun theWayInFromTheStartFitsAPhoneAndIsReachedByTouch() {
        PreferencesHolder.getPreferences().edit().clear().commit()
        Screen.startServer()
        Screen.launch()
        look("1-language")
        touch("Français"); touch(MainActivity.activityInstance.getString(R.string.confirmer))
        look("2-login")
        for (way in listOf("Français", "Mot de passe oublié ?", "Continuer sans compte", "Créer un compte", "Forfaits mobile", "Suivre ma commande")) {
            touch(way)
            // A way that starts another Activity (the shop): the host builds it; closing it comes back to the login.
            val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (started == null) { look("3-$way"); back(); continue }
            @Suppress("UNCHECKED_CAST") val shop = Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<android.app.Activity>, started).setup()
            Screen.settle(); look("3-$way"); shop.pause().stop().destroy(); Screen.settle()
        }
        touchField("\u200ENuméro de téléphone", "0612345678"); touchField("\u200EMot de passe", "Secret#2024")
        touch("Se connecter")
        look("4-dashboard")
        for (tab in listOf("Ma ligne", "Boutique", "Aide", "Accueil")) { later(); touch(tab); look("6-$tab") }
        assertEquals(faults.joinToString("\n"), 0, faults.size)
    }

    private fun fault(screen: String, what: String) { faults += "$screen: $what"; println("FAULT $screen: $what") }

    private fun name(v: View) = v.javaClass.simpleName + (if (v.id != View.NO_ID) "#" + runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.id.toString()) else "") +
        ((v as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"" + it.toString().take(30) + "\"" } ?: "")

    /** Prints each shown view of every window with its size and place, saves the picture, and records the faults. */
    private fun look(screen: String) {
        println("---- $screen (saved " + Screen.png("walk-$screen").path + ")")
        for (root in Screen.windows()) visit(screen, root, root, 0)
    }

    private fun visit(screen: String, v: View, root: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        println("  ".repeat(depth) + name(v) + " ${v.width}x${v.height} at ${at[0]},${at[1]}")
        // The sheet's own outside area (Material's touch_outside) is meant to be clear.
        val control = ((v.isClickable && v.hasOnClickListeners()) || v is EditText || v is CompoundButton) && !name(v).endsWith("#touch_outside")
        if (control || (v is TextView && !v.text.isNullOrBlank())) {
            when {
                v.width == 0 || v.height == 0 -> fault(screen, name(v) + " is ${v.width}x${v.height} px")
                !seen(v) -> fault(screen, name(v) + " is off the screen at ${at[0]},${at[1]}")
                control && !reached(v, root) -> fault(screen, name(v) + " is covered by " + hit(root, centre(v))?.let(::name))
                control && !showsSomething(v) -> fault(screen, name(v) + " shows no word, image or shape")
                v is TextView && v !is EditText && background(v) == (v.currentTextColor or 0xFF000000.toInt()) -> fault(screen, name(v) + " is in the colour of its background")
            }
        }
        if (v is ViewRootForTest) node(screen, v.semanticsOwner.rootSemanticsNode, root, depth + 1, false)
        if (v is ViewGroup) for (i in 0 until v.childCount) visit(screen, v.getChildAt(i), root, depth + 1)
    }

    /** The same for a Compose screen's nodes: a clickable, editable or text node has a size and lies in the window, or in a list that scrolls. */
    private fun node(screen: String, n: SemanticsNode, root: View, depth: Int, scrolled: Boolean) {
        val b = n.boundsInWindow
        val text = (n.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") + " " + (n.config.getOrNull(SemanticsProperties.EditableText) ?: "")).trim()
        val control = n.config.getOrNull(SemanticsActions.OnClick) != null || n.config.getOrNull(SemanticsActions.SetText) != null
        println("  ".repeat(depth) + "node" + (if (control) " (control)" else "") + (if (text.isNotEmpty()) " \"" + text.take(30) + "\"" else "") + " ${b.width.toInt()}x${b.height.toInt()} at ${b.left.toInt()},${b.top.toInt()}")
        if (control || text.isNotEmpty()) when {
            b.width < 1 || b.height < 1 -> if (!scrolled) fault(screen, "node \"$text\" is ${b.width.toInt()}x${b.height.toInt()} px")
            !scrolled && (b.right > root.width + 1 || b.bottom > root.height + 1 || b.left < -1 || b.top < -1) -> fault(screen, "node \"$text\" is off the screen at ${b.left.toInt()},${b.top.toInt()}")
        }
        val scrolls = scrolled || n.config.getOrNull(SemanticsActions.ScrollBy) != null
        n.children.forEach { node(screen, it, root, depth + 1, scrolls) }
    }

    private fun showsSomething(v: View): Boolean = v.background != null || (v is TextView && (!v.text.isNullOrBlank() || v.compoundDrawables.any { it != null })) ||
        (v is android.widget.ImageView && v.drawable != null) || (v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).isShown && showsSomething(v.getChildAt(it)) })

    /** The opaque colour drawn behind a view: its own or its nearest parent's plain background, a selector's current one (null if it is not plain). */
    private fun background(v: View): Int? {
        var p: View? = v
        while (p != null) {
            when (val b = p.background.let { (it as? android.graphics.drawable.DrawableContainer)?.current ?: it }) {
                null -> {}
                is android.graphics.drawable.ColorDrawable -> if (b.alpha == 255) return b.color or 0xFF000000.toInt()
                is android.graphics.drawable.GradientDrawable -> b.color?.defaultColor?.takeIf { it ushr 24 == 0xFF }?.let { return it }
                else -> return null
            }
            p = p.parent as? View
        }
        return null
    }

    /** Whether the view shows in its window, at once or once its scrolling parent brings it in (scrolled back after). */
    private fun seen(v: View): Boolean {
        val r = Rect()
        if (v.getGlobalVisibleRect(r)) return true
        var p = v.parent as? View
        while (p != null && p !is ScrollView && p !is NestedScrollView && p !is HorizontalScrollView && p !is RecyclerView && p !is AbsListView) p = p.parent as? View
        if (p == null) return false
        val x = p.scrollX; val y = p.scrollY
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        return v.getGlobalVisibleRect(r).also { p.scrollTo(x, y) }
    }

    private fun centre(v: View) = Rect().also { v.getGlobalVisibleRect(it) }.let { floatArrayOf(it.exactCenterX(), it.exactCenterY()) }

    /** The view that a touch at this point of the window gets, as the framework hands it down: the topmost child that holds the point, then the deepest that takes touches. */
    private fun hit(v: View, p: FloatArray): View? {
        if (v.visibility != View.VISIBLE) return null
        val r = Rect()
        if (!v.getGlobalVisibleRect(r) || !r.contains(p[0].toInt(), p[1].toInt())) return null
        if (v is ViewGroup) for (i in v.childCount - 1 downTo 0) hit(v.getChildAt(i), p)?.let { return it }
        return v.takeIf { it.isClickable || it.isLongClickable || it is ScrollView || it is NestedScrollView || it is RecyclerView || it is EditText }
    }

    private fun reached(v: View, root: View): Boolean {
        val target = hit(root, centre(v)) ?: return false
        var t: View? = target
        while (t != null) { if (t === v) return true; t = t.parent as? View }
        return v is ViewGroup && target.parent === v
    }

    /** Puts off the rating sheets that the dashboard shows (its "remind later" area), one sheet at a time. */
    private fun later() { while (Screen.windows().size > 1 && touchId(R.id.click_container)) look("later") }

    /** The back key, pressed on the top window. */
    private fun back() {
        val root = Screen.windows().last()
        for (action in listOf(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP)) root.dispatchKeyEvent(android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK))
        Screen.settle()
    }

    /** A tap on the view of this id in the top window; false if it has none shown. */
    private fun touchId(id: Int): Boolean {
        val root = Screen.windows().last()
        val view = root.findViewById<View>(id)?.takeIf { it.isShown } ?: return false
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        if (view.width == 0 || view.height == 0 || !reached(view, root)) { fault("touch", name(view) + " is not reached"); return false }
        press(root, centre(view))
        return true
    }

    /** A finger's tap on the text's view: brought into the window, pressed and lifted at its centre; a fault if the touch goes elsewhere. */
    private fun touch(text: String) {
        val root = Screen.windows().last().takeIf { find(it, text) != null } ?: return touchNode(text)
        val view = find(root, text)!!
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target == null || view.width == 0 || !reached(target, root)) return fault("touch", "\"$text\" is not reached (" + hit(root, centre(view))?.let(::name) + " gets it)")
        press(root, centre(view))
    }

    /** The same tap on the Compose node that shows this text and takes clicks. */
    private fun touchNode(text: String) {
        fun clickable(n: SemanticsNode): SemanticsNode? = n.children.firstNotNullOfOrNull { clickable(it) }
            ?: n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.replace("\u200E", "").trim() == text.replace("\u200E", "") } == true }
        val (root, n) = Screen.windows().takeLast(1).flatMap { w -> composeRoots(w).map { w to it } }
            .firstNotNullOfOrNull { (w, c) -> clickable(c.semanticsOwner.rootSemanticsNode)?.let { w to it } } ?: return fault("touch", "nothing shows \"$text\"")
        val b = n.boundsInWindow
        if (b.width < 1 || b.height < 1 || b.bottom > root.height || b.right > root.width) return fault("touch", "\"$text\" is not reached (${b.width.toInt()}x${b.height.toInt()} at ${b.left.toInt()},${b.top.toInt()})")
        press(root, floatArrayOf(b.center.x, b.center.y))
    }

    private fun composeRoots(v: View) = Screen.composeRoots(v).filter { it.view.isShown }

    private fun press(root: View, p: FloatArray) {
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) MotionEvent.obtain(t, t, action, p[0], p[1], 0).let { root.dispatchTouchEvent(it); it.recycle() }
        Screen.settle()
    }

    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text?.toString()?.replace("\u200E", "")?.trim() == text.replace("\u200E", "")) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Taps the field that shows this hint, then types into it. */
    private fun touchField(hint: String, value: String) {
        val field = Screen.windows().firstNotNullOfOrNull { fieldIn(it, hint) } ?: return touchNodeField(hint, value)
        if (!reached(field, field.rootView)) fault("type", name(field) + " is not reached")
        field.requestFocus(); field.setText(value); Screen.settle()
    }

    private fun touchNodeField(hint: String, value: String) {
        fun field(n: SemanticsNode): SemanticsNode? = n.takeIf { it.config.getOrNull(SemanticsActions.SetText) != null &&
            (it.config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(it.config.getOrNull(SemanticsProperties.EditableText))).any { t -> t.text.replace("\u200E", "").trim() == hint.replace("\u200E", "") } }
            ?: n.children.firstNotNullOfOrNull { field(it) }
        val (root, n) = Screen.windows().flatMap { w -> composeRoots(w).map { w to it } }
            .firstNotNullOfOrNull { (w, c) -> field(c.semanticsOwner.rootSemanticsNode)?.let { w to it } } ?: return fault("type", "no field \"$hint\"")
        press(root, floatArrayOf(n.boundsInWindow.center.x, n.boundsInWindow.center.y))
        n.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(value)); Screen.settle()
    }

    private fun fieldIn(v: View, hint: String): EditText? = if (!v.isShown) null else if (v is EditText && (v.hint?.toString() == hint || Screen.ownHint(v)?.toString() == hint)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { fieldIn(g.getChildAt(it), hint) } }
}
