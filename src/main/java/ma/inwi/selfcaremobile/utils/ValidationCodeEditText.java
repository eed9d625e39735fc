/*
 * Links six single-digit EditTexts into one code entry. After construction, call setTouchListner
 * and exactly one of initListnersFr or initListnersAr. Each init adds another text watcher, so
 * calling one twice, or both, stacks them. chain gives every box a watcher that moves focus
 * forward after one character, and a key listener that steps back on delete.
 */
package ma.inwi.selfcaremobile.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * Six one-digit boxes of an SMS code: typing a digit moves to the next box, delete on an empty box
 * moves back. In French the boxes are filled first to sixth, otherwise sixth to first.
 */
public class ValidationCodeEditText {

    /**
     * The boxes are kept in the order they were passed to the constructor.
     */
    private final EditText[] boxes;

    public ValidationCodeEditText(Context context, EditText first, EditText second, EditText third, EditText fourth, EditText fifth, EditText sixth) {
        boxes = new EditText[]{first, second, third, fourth, fifth, sixth};
    }

    public void clearEditText() {
        for (EditText box : boxes) {
            // An empty text does not trigger a focus move, because the watcher acts only on length
            // 1.
            box.setText("");
        }
    }

    /**
     * A touch on any box puts the cursor at the end of the box.
     */
    public void setTouchListner() {
        for (EditText box : boxes) {
            box.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    box.requestFocus();
                    box.setSelection(box.getText().length());
                }
                // Returning false lets the box still handle the touch itself, including opening
                // the keyboard.
                return false;
            });
        }
    }

    public void initListnersFr() {
        chain(boxes);
    }

    public void initListnersAr() {
        // The order is reversed; for example, reversed[0] is the sixth box. Typing in the sixth
        // box therefore moves focus to the fifth.
        EditText[] reversed = new EditText[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            reversed[i] = boxes[boxes.length - 1 - i];
        }
        chain(reversed);
    }

    private void chain(EditText[] order) {
        for (int i = 0; i < order.length; i++) {
            final EditText current = order[i];
            // The last box in the order has no next box, so typing there keeps focus. The first
            // box has no previous box, so delete there does nothing special.
            final EditText next = i + 1 < order.length ? order[i + 1] : null;
            final EditText previous = i > 0 ? order[i - 1] : null;
            current.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only a length of exactly 1 moves focus. Clearing the box, or pasting two
                    // characters, leaves focus where it is.
                    if (s.length() == 1 && next != null) {
                        next.requestFocus();
                    }
                }
            });
            // setOnKeyListener replaces any earlier key listener, unlike the text watcher, which
            // is added.
            current.setOnKeyListener((view, keyCode, event) -> {
                // Only the press (ACTION_DOWN) is handled, so each delete press on an empty box
                // steps back one box.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && current.getText().length() == 0 && previous != null) {
                    // The previous digit is cleared as well, so one delete both moves back and
                    // erases that digit.
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            });
        }
    }
}
