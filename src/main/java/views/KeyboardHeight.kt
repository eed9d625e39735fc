package views

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Calls onChange with the keyboard's height in pixels (0 once it closes) each time the insets change. */
fun View.onKeyboardHeightChanged(onChange: (Int) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        onChange(insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
        insets
    }
}
