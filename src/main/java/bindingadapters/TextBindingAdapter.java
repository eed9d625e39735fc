package bindingadapters;

import android.widget.TextView;

/** Binding adapter that sets a text view's text. */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }
}
