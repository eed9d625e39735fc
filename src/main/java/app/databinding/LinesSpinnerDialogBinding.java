/*
 * Declares typed fields for a dialog layout's root, its button and its list, and static helpers
 * that inflate that layout into a concrete binding. Views are passed in through the constructor
 * and never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.LayoutIds;

public abstract class LinesSpinnerDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton manageLinesButton;

  @NonNull
  public final RecyclerView linesList;

  public LinesSpinnerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MaterialButton manageLinesButton, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.manageLinesButton = manageLinesButton;
    this.linesList = recyclerView;
  }

  /**
   * The one-argument form passes a null component to the two-argument form.
   */
  public static LinesSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LinesSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<LinesSpinnerDialogBinding>inflateInternal(inflater, LayoutIds.eltara_lines_spinner_dialog_layout, null, false, component);
  }
}
