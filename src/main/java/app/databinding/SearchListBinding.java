/*
 * Binds a search panel: a Material TextInputLayout with a TextInputEditText, search and clear
 * icons, a close ImageButton, a MaterialButton, heading and message texts, and a RecyclerView. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores
 * fourteen view arguments in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * submitButton is filled from the constructor argument actionButton, the only argument renamed
   * on assignment.
   */
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ImageView serviceSearchIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView sectionHeadingHolder;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final TextInputLayout serviceSearchInputLayout;

  /**
   * serviceSearchClearIcon has no behaviour of its own here; any tap handling must be attached by
   * a caller.
   */
  @NonNull
  public final ImageView serviceSearchClearIcon;

  @NonNull
  public final TextView titleHeadingHolder;

  /**
   * Typed text is observed with addTextChangedListener on this field, and getText() returns an
   * Editable that needs toString() before comparison.
   */
  @NonNull
  public final TextInputEditText serviceSearchBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout buttonLine;

  @NonNull
  public final ConstraintLayout contentLayout;

  public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, RecyclerView recyclerView, MaterialButton actionButton,
      ImageView serviceSearchIcon, TextView labelText, TextView sectionHeadingHolder,
      ConstraintLayout constraintLayout13, TextInputLayout serviceSearchInputLayout,
      ImageView serviceSearchClearIcon, TextView titleHeadingHolder,
      TextInputEditText serviceSearchBar, TextView messageText, LinearLayout buttonLine,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.submitButton = actionButton;
    this.serviceSearchIcon = serviceSearchIcon;
    this.labelText = labelText;
    this.sectionHeadingHolder = sectionHeadingHolder;
    this.constraintLayout13 = constraintLayout13;
    this.serviceSearchInputLayout = serviceSearchInputLayout;
    this.serviceSearchClearIcon = serviceSearchClearIcon;
    this.titleHeadingHolder = titleHeadingHolder;
    this.serviceSearchBar = serviceSearchBar;
    this.messageText = messageText;
    this.buttonLine = buttonLine;
    this.contentLayout = contentLayout;
  }
}
