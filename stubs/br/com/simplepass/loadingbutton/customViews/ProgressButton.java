// Stand-in for LoadingButton's ProgressButton (br.com.simplepass.loadingbutton), which no registry serves: what a state controller calls on a progress button.
package br.com.simplepass.loadingbutton.customViews;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface ProgressButton {
    void setClickable(boolean clickable);

    void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom);

    /** Starts the morph: the label is hidden. */
    void t();

    /** Keeps the fill colour and icon of the done state. */
    void c(int fillColor, Bitmap bitmap);

    /** Stops the progress animation. */
    void o();

    /** Shows the done state. */
    void q();

    /** Redraws the button. */
    void w();

    /** Goes back to the idle button with its label. */
    void F();

    /** Draws the morphing button. */
    void d(Canvas canvas);

    /** Stops any running animation. */
    void l();

    /** Draws the progress spinner. */
    void f(Canvas canvas);
}
