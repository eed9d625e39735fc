package adapters;

import android.widget.CompoundButton;

/** Binding adapter that sets a compound button's checked state. */
public final class CheckedAdapter {
    private CheckedAdapter() {
    }

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
