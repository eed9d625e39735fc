/*
 * Holds final references to the views of a list layout with an image button, three labels and a
 * RecyclerView, stored once by the constructor in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView3;

  public ListHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, TextView textView1, TextView textView2, RecyclerView recyclerView1,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton1 = imageButton1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    // Renamed from recyclerView1. The list shows nothing until an adapter is attached, since this
    // binding only keeps the reference.
    this.recyclerView = recyclerView1;
    this.textView3 = textView3;
  }
}
