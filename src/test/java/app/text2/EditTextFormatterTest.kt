/*
 * Checks that EditTextFormatter groups typed digits into blocks of four and drops a trailing
 * separator when the last digit is deleted.
 */
package app.text2

import android.app.Application
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditTextFormatterTest {
    @Test
    fun typedDigitsAreGroupedByFourAndTheCursorStaysAtTheEnd() {
        val editText = EditText(RuntimeEnvironment.getApplication())
        EditTextFormatter.attach(editText)
        "123456789".forEach { editText.text.append(it) }
        assertEquals("1234 5678 9", editText.text.toString())
        // Nine digits plus two inserted spaces make eleven characters, so the cursor sits at the
        // end.
        assertEquals(11, editText.selectionStart)
        // Removing the final 9 would leave "1234 5678 ", and the expected text shows the trailing
        // space is removed too.
        editText.text.delete(10, 11)
        assertEquals("1234 5678", editText.text.toString())
    }
}
