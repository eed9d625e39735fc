/*
 * Walks through a survey one question per page and records each answer on its Question. onCreate
 * labels every question with its step and hands the questions to a ViewPager2 adapter. The pages
 * report answers through goToNextStep. getStep and getTotalSteps give the page header the current
 * position and the question count.
 */
package ma.inwi.selfcaremobile.activity.satisfaction_survey;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.satisfaction_survey.SatisfactionSurveyStepAdapter;
import ma.inwi.selfcaremobile.listners.satisfaction_survey.SatisfactionSurveyListener;
import ma.inwi.selfcaremobile.model.satisfaction_survey.Question;
import ma.inwi.selfcaremobile.model.satisfaction_survey.SatisfactionSurvey;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page per question of the survey in the "satisfactionSurvey" extra. Each answer moves to the
 * next page; after the last one the answered survey is sent for the "mdn" extra and the screen
 * closes.
 */
public class SatisfactionSurveyActivity extends MainActivity implements SatisfactionSurveyListener {

    public SatisfactionSurvey survey;
    public String mdn;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_satisfaction_survey);
        survey = (SatisfactionSurvey) getIntent().getSerializableExtra("satisfactionSurvey");
        if (survey == null)
            survey = new SatisfactionSurvey();
        mdn = getIntent().getStringExtra("mdn");

        // Steps read "01", "02", ...: the step page marks the last one as "0" + the total.
        List<Question> questions = survey.getQuestions();
        for (int i = 0; i < questions.size(); i++)
            questions.get(i).setStep("0" + (i + 1));

        viewPager = findViewById(R.id.satisfaction_survey_viewpager);
        // Swiping is off, so pages change only through goToNextStep.
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(new SatisfactionSurveyStepAdapter(this, questions));
        findViewById(R.id.close).setOnClickListener(v -> finish());
    }

    @Override
    public void goToNextStep(Question idQuestion, String message) {
        // The answer is stored before the position check, so the last answer is part of the survey
        // that is sent.
        idQuestion.setResponse(message);
        // With three questions, pages 0 and 1 advance; on page 2 the check fails and the survey is
        // submitted.
        if (viewPager.getCurrentItem() < survey.getQuestions().size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return;
        }
        // The screen closes on any reply or failure, and the outcome is never shown to the user.
        HttpClientService.getInstance().getClient(this).sendSatisfactionSurvey(mdn, survey).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                finish();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                finish();
            }
        });
    }

    @Override
    public void changeButtton(boolean isValid) {
    }

    @Override
    public String getStep() {
        // Page index 1 gives "02", matching the labels set in onCreate.
        return "0" + (viewPager.getCurrentItem() + 1);
    }

    @Override
    public String getTotalSteps() {
        // A plain count without the leading zero, for example "3".
        return String.valueOf(survey.getQuestions().size());
    }
}
