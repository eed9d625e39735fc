/*
 * Binds the option label, check icon and clickable layout of a survey option row to the
 * ViewHolder, and releases all three when unbind is called.
 */
package ma.inwi.selfcaremobile.adapter.home.satisfaction_survey;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class MultipleQuestionsOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MultipleQuestionsOptionsAdapter.ViewHolder target;

  @UiThread
  public MultipleQuestionsOptionsAdapter$ViewHolder_ViewBinding(
      MultipleQuestionsOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if its id is missing or has a different view type, so the
    // layout must declare a TextView, an ImageView and a RelativeLayout with these ids.
    target.optionLabel = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_option_label, "field 'optionLabel'", TextView.class);
    target.checkOption = Utils.findRequiredViewAsType(source, R.id.check_option, "field 'checkOption'", ImageView.class);
    target.optionLayout = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_option_layout, "field 'optionLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleQuestionsOptionsAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.optionLabel = null;
    target.checkOption = null;
    target.optionLayout = null;
  }
}
