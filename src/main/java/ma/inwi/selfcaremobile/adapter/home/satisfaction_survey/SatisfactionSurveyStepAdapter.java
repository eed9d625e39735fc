/*
 * Supplies ViewPager2 with one SatisfactionSurveyStepFragment per question, in list order. A null
 * list gives no pages.
 */
package ma.inwi.selfcaremobile.adapter.home.satisfaction_survey;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.fragment.home.satisfaction_survey.SatisfactionSurveyStepFragment;
import ma.inwi.selfcaremobile.model.satisfaction_survey.Question;

public class SatisfactionSurveyStepAdapter extends FragmentStateAdapter {
    public List<Question> questions;

    public SatisfactionSurveyStepAdapter(FragmentActivity fragmentActivity, List<Question> questions) {
        super(fragmentActivity);
        this.questions = questions;
        if(this.questions == null) {
            this.questions = new ArrayList<>();
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // FragmentStateAdapter calls this when a page needs a fragment, and each call builds a new
        // one from the question at that index.
        return SatisfactionSurveyStepFragment.newInstance(questions.get(position));
    }

    @Override
    public int getItemCount() {
        // The page count follows the size of questions, which the constructor never leaves null.
        return questions.size();
    }
}
