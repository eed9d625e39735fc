package extensions

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.image.hideKeyboard

/**
 * A touch on this view or any child that is not a text field hides the keyboard; the touch still goes on.
 */
fun View.setupHideKeyboardOnTouch() {
    if (this !is EditText) setOnTouchListener { view, _ -> view.hideKeyboard(); false }
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).setupHideKeyboardOnTouch()
}
