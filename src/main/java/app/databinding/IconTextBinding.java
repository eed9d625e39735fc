/*
 * Holds the text and image views of a small label-with-icon layout as two final fields, set once
 * by the constructor; it has no layout variables and no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

    public final TextView labelText;

    public final ImageView iconImage;

    public IconTextBinding(Object obj, View view, int i, TextView textView, ImageView imageView) {
        super(obj, view, i);
        this.labelText = textView;
        this.iconImage = imageView;
    }
}
