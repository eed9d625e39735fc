/*
 * Connects a SatisfactionSurveyStepFragment to its inflated layout. The constructor looks up
 * sixteen views by id in the source view and assigns each one to the matching public field of the
 * fragment, and unbind later sets those fields back to null. The stored target is the only state:
 * it is set in the constructor and cleared by the first unbind, which makes unbinding a one-time
 * operation.
 */
package ma.inwi.selfcaremobile.fragment.home.satisfaction_survey;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;

public class SatisfactionSurveyStepFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null here as a sign that the bindings
     * were already cleared.
     */
    public SatisfactionSurveyStepFragment target;

    @UiThread
    public SatisfactionSurveyStepFragment_ViewBinding(SatisfactionSurveyStepFragment target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to have the requested class. The quoted text
        // names the field in the exception raised when either check fails.
        target.stepNumber = Utils.findRequiredViewAsType(source, R.id.step_number, "field 'stepNumber'", TextView.class);
        target.totalStepNumber = Utils.findRequiredViewAsType(source, R.id.total_step_number, "field 'totalStepNumber'", TextView.class);
        target.directQuestionLayout = Utils.findRequiredViewAsType(source, R.id.direct_question_layout, "field 'directQuestionLayout'", LinearLayout.class);
        target.directQuestion = Utils.findRequiredViewAsType(source, R.id.direct_question, "field 'directQuestion'", TextView.class);
        target.directQuestionResponse = Utils.findRequiredViewAsType(source, R.id.direct_question_response, "field 'directQuestionResponse'", EditText.class);
        target.directQuestionResponseError = Utils.findRequiredViewAsType(source, R.id.direct_question_response_error, "field 'directQuestionResponseError'", TextInputLayout.class);
        target.multipleQuestionLayout = Utils.findRequiredViewAsType(source, R.id.multiple_question_layout, "field 'multipleQuestionLayout'", LinearLayout.class);
        target.multipleQuestion = Utils.findRequiredViewAsType(source, R.id.multiple_question, "field 'multipleQuestion'", TextView.class);
        target.multipleQuestionOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'multipleQuestionOptions'", GridView.class);
        target.ratingQuestionLayout = Utils.findRequiredViewAsType(source, R.id.rating_question_layout, "field 'ratingQuestionLayout'", RelativeLayout.class);
        target.ratingQuestion = Utils.findRequiredViewAsType(source, R.id.rating_question, "field 'ratingQuestion'", TextView.class);
        target.notSatisfiedIcon = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_not_satisfied, "field 'notSatisfiedIcon'", ImageView.class);
        target.notSureIcon = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_not_sure, "field 'notSureIcon'", ImageView.class);
        target.satisfiedIcon = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_satisfied, "field 'satisfiedIcon'", ImageView.class);
        target.verySatisfiedIcon = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_very_satisfied, "field 'verySatisfiedIcon'", ImageView.class);
        target.next = Utils.findRequiredViewAsType(source, R.id.satisfaction_survey_next, "field 'next'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SatisfactionSurveyStepFragment target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // After unbind, every bound field of the fragment is null again, so fragment code that
        // runs afterwards and touches these views finds nothing to use.
        target.stepNumber = null;
        target.totalStepNumber = null;
        target.directQuestionLayout = null;
        target.directQuestion = null;
        target.directQuestionResponse = null;
        target.directQuestionResponseError = null;
        target.multipleQuestionLayout = null;
        target.multipleQuestion = null;
        target.multipleQuestionOptions = null;
        target.ratingQuestionLayout = null;
        target.ratingQuestion = null;
        target.notSatisfiedIcon = null;
        target.notSureIcon = null;
        target.satisfiedIcon = null;
        target.verySatisfiedIcon = null;
        target.next = null;
    }
}
