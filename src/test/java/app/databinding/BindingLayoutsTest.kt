/*
 * Robolectric tests that inflate data-binding layouts and check the generated binding classes. The
 * first test reads the layout table from the generated mapper by reflection. It inflates every
 * layout under the app theme and records a message for each layout that throws, yields no binding,
 * or leaves a final view or nested-binding field null. The second test checks that specific
 * binding properties hold the views with the expected resource ids.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationFragment
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = com.eltara.ma.app.EltaRaApplication::class)
class BindingLayoutsTest {
    @Test
    fun everyMappedLayoutInflatesWithAllItsViews() {
        // The mapper's static binding field is read reflectively; its keys are used as layout
        // resource ids below.
        val layouts = Class.forName("com.eltara.ma.app.DataBinderMapperImpl").getField("binding").get(null) as SparseIntArray
        val app = RuntimeEnvironment.getApplication()
        // as RegistrationFragment does before inflating its form, whose date field reads it
        RegistrationFragment.instance = RegistrationFragment()
        // getIdentifier returns 0 when no style of that name exists.
        val theme = app.resources.getIdentifier("Theme.EltaRaApp.NoActionBar", "style", app.packageName)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        activity.setTheme(theme)
        val inflater = activity.layoutInflater
        // mapNotNull keeps only failure strings, because a layout that passes maps to null and
        // drops out.
        val failures = (0 until layouts.size()).map { layouts.keyAt(it) }.mapNotNull { layout ->
            val name = app.resources.getResourceEntryName(layout)
            try {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
                    ?: return@mapNotNull "$name: no binding"
                // Only public final fields whose type is a View or a ViewDataBinding are checked;
                // a null one means the inflated layout lacked a view the binding expects.
                val empty = binding.javaClass.fields.filter {
                    Modifier.isFinal(it.modifiers) && (View::class.java.isAssignableFrom(it.type) ||
                        ViewDataBinding::class.java.isAssignableFrom(it.type)) && it.get(binding) == null
                }.map { it.name }
                // For example, a binding with one empty field yields "name (BindingClass): null
                // [field]".
                if (empty.isEmpty()) null else "$name (${binding.javaClass.simpleName}): null $empty"
            } catch (e: Throwable) {
                "$name: $e"
            }
        }
        // The static instance set for inflation is cleared so it does not leak into other tests.
        RegistrationFragment.instance = null
        // Every failure is joined into the assertion message, so a single run reports all broken
        // layouts at once.
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    @Test
    fun namedFieldsHoldTheViewsOfTheirLayoutIds() {
        val app = RuntimeEnvironment.getApplication()
        val inflater = Robolectric.buildActivity(FragmentActivity::class.java).create().get().layoutInflater
        fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)
        val signature = DataBindingUtil.inflate<SignaturePadBinding>(inflater, LayoutIds.fragment_signature, null, false)
        // Each property name differs from its layout id, so these lines pin each property to the
        // view it is generated from.
        assertEquals(id("guideline_top"), signature.topGuideline.id)
        assertEquals(id("bottom_guideLine"), signature.bottomGuideline.id)
        val map = DataBindingUtil.inflate<FtthMapBinding>(inflater, LayoutIds.fragment_ftth_map, null, false)
        assertEquals(id("map_container"), map.sheetContainer.id)
    }
}
