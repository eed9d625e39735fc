/*
 * Binds an input form with a back ImageButton, a Material TextInputLayout, a TextInputEditText,
 * two ImageViews, two ProgressBars and several TextViews. The constructor sets up ViewDataBinding
 * with the component, root and local field count, then stores the twelve view arguments in final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding3 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView descriptionText;

  /**
   * getText() returns an Editable, which must be turned into a String with toString() before it is
   * compared or sent anywhere.
   */
  @NonNull
  public final TextInputEditText fieldMSISDN;

  @NonNull
  public final ConstraintLayout inputWrapper;

  /**
   * A TextInputLayout shows an error line under its field with setError and clears it when given
   * null.
   */
  @NonNull
  public final TextInputLayout graphHolder2;

  @NonNull
  public final ImageView graphImage1;

  @NonNull
  public final ImageView graphImage2;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar graphProgressBar1;

  @NonNull
  public final ProgressBar graphProgressBar2;

  @NonNull
  public final TextView textView37;

  public InputFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButtonImage, TextView contentText, TextView descriptionText,
      TextInputEditText fieldMSISDN, ConstraintLayout graphHolder1, TextInputLayout graphHolder2,
      ImageView graphImage1, ImageView graphImage2, TextView priceText,
      ProgressBar graphProgressBar1, ProgressBar graphProgressBar2, TextView textView37) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButtonImage;
    this.contentText = contentText;
    this.descriptionText = descriptionText;
    this.fieldMSISDN = fieldMSISDN;
    // The argument backButtonImage fills backButton and graphHolder1 fills inputWrapper; the rest
    // keep their names.
    this.inputWrapper = graphHolder1;
    this.graphHolder2 = graphHolder2;
    this.graphImage1 = graphImage1;
    this.graphImage2 = graphImage2;
    this.priceText = priceText;
    this.graphProgressBar1 = graphProgressBar1;
    this.graphProgressBar2 = graphProgressBar2;
    this.textView37 = textView37;
  }
}
