/*
 * Abstract data-binding holder for a search form. It has a back button, three labels, a text input
 * with its layout and error text, two RecyclerViews (list and suggestionsList), two images and a
 * submit text, each kept in a final public field set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding2 extends ViewDataBinding {


  public final ImageButton backButton;

  public final Barrier barrier;

  public final RecyclerView list;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final ConstraintLayout formLayout;

  public final TextInputLayout inputLayout;

  public final ImageView icon;

  public final TextView errorText;

  public final TextInputEditText inputField;

  public final RecyclerView suggestionsList;

  public final LinearLayout buttonsLayout;

  public final ImageView serviceImage;

  public final TextView submitText;

  /**
   * Arguments are positional. The two RecyclerViews, the three labels and the two ImageViews share
   * types, so swapping any such pair compiles but attaches views to the wrong fields.
   */
  public SearchFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, Barrier barrier, RecyclerView list, TextView labelOne,
      TextView labelTwo, TextView labelThree, ConstraintLayout formLayout,
      TextInputLayout inputLayout, ImageView icon, TextView errorText,
      TextInputEditText inputField, RecyclerView suggestionsList, LinearLayout buttonsLayout,
      ImageView clearIcon, TextView submitText) {
    // ViewDataBinding's constructor runs first, as Java requires before final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barrier = barrier;
    this.list = list;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.formLayout = formLayout;
    this.inputLayout = inputLayout;
    this.icon = icon;
    this.errorText = errorText;
    this.inputField = inputField;
    this.suggestionsList = suggestionsList;
    this.buttonsLayout = buttonsLayout;
    // clearIcon is the one parameter stored under another name, serviceImage.
    this.serviceImage = clearIcon;
    this.submitText = submitText;
  }
}
