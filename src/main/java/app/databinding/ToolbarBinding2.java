/*
 * Holds final references to a toolbar's back button, image and three text views, set once by the
 * constructor; it has no inflate method and no variables, so clicks and text are handled by the
 * holder.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final ImageButton backButton;

    public final TextView textView1;

    public final ImageView imageView;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * The imageButton argument becomes backButton; the three TextView arguments must stay in
     * layout order.
     */
    public ToolbarBinding2(Object obj, View view, int i, ImageButton imageButton, TextView textView1, ImageView imageView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.textView1 = textView1;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }
}
