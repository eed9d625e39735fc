/*
 * Holds final references to the five views of a small row layout: an image button, an image and
 * three labels. A concrete subclass passes them in constructor order, and they never change
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  public ItemRowBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, TextView textView1, ImageView imageView1, TextView textView2,
      TextView textView3) {
    // Base constructor first; it stores the root and sizes the observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton1 = imageButton1;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
