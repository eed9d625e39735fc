/*
 * Holds final references to the views of a list screen: a back ImageButton, an add-line
 * RelativeLayout, notification and profile images, a CardView, a RecyclerView, a progress bar and
 * labels. A concrete subclass passes them to the constructor in order, and each is stored in a
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServiceListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout addLineButton;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView notificationButton;

  @NonNull
  public final ImageView imageProfile;

  /**
   * A CardView used as the profile control; it reacts to taps only once a click listener is set on
   * it or it is made clickable.
   */
  @NonNull
  public final CardView profileButton;

  @NonNull
  public final RecyclerView linesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  /**
   * imageButton1, imageView3, cardView1 and recyclerView1 are stored as backButton, imageProfile,
   * profileButton and linesRecyclerView; notificationButton takes the slot between imageView1 and
   * imageView3.
   */
  public ServiceListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, RelativeLayout addLineButton,
      ConstraintLayout constraintLayout1, TextView textView1, ImageView imageView1,
      ImageView notificationButton, ImageView imageView3, CardView cardView1, RecyclerView recyclerView1,
      ProgressBar progressBar1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = imageButton1;
    this.addLineButton = addLineButton;
    this.constraintLayout1 = constraintLayout1;
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.notificationButton = notificationButton;
    this.imageProfile = imageView3;
    this.profileButton = cardView1;
    this.linesRecyclerView = recyclerView1;
    this.progressBar = progressBar1;
    this.textView2 = textView2;
  }
}
