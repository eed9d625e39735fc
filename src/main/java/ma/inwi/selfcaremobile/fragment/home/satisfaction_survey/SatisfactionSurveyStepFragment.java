/*
 * Shows one step of a satisfaction survey. It reads a Question from its arguments, binds the step
 * layout with ButterKnife, and shows one of three panels according to the question type: free
 * text, multiple choice, or a four-icon rating. The next button starts disabled, and each panel
 * enables it once an answer exists: typed text, a callback from the options adapter, or an icon
 * tap. Tapping next passes the question and the answer string to the listener, which is the host
 * activity unless a listener was assigned earlier. French or Arabic labels and fonts are chosen
 * from the stored "language" preference.
 */
package ma.inwi.selfcaremobile.fragment.home.satisfaction_survey;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.adapter.home.satisfaction_survey.MultipleQuestionsOptionsAdapter;
import ma.inwi.selfcaremobile.listners.satisfaction_survey.SatisfactionSurveyListener;
import ma.inwi.selfcaremobile.model.satisfaction_survey.Question;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class SatisfactionSurveyStepFragment extends Fragment {

    /**
     * Filled from the arguments in onCreate. prepareView replaces it with an empty Question when
     * it is still null, so the panel methods never see null here.
     */
    public Question question;
    /**
     * Supplies the total step count and receives each answer. onAttach fills it from the activity
     * only when nothing was assigned before, so a listener set from outside is kept.
     */
    public SatisfactionSurveyListener listener;

    /**
     * The annotated fields below are assigned when ButterKnife.bind runs in onCreateView and stay
     * null before that call.
     */
    @BindView(R.id.step_number)
    public TextView stepNumber;

    @BindView(R.id.total_step_number)
    public TextView totalStepNumber;

    @BindView(R.id.direct_question_layout)
    public LinearLayout directQuestionLayout;

    @BindView(R.id.direct_question)
    public TextView directQuestion;

    @BindView(R.id.direct_question_response)
    public EditText directQuestionResponse;

    @BindView(R.id.direct_question_response_error)
    public TextInputLayout directQuestionResponseError;

    @BindView(R.id.multiple_question_layout)
    public LinearLayout multipleQuestionLayout;

    @BindView(R.id.multiple_question)
    public TextView multipleQuestion;

    @BindView(R.id.options)
    public GridView multipleQuestionOptions;

    @BindView(R.id.rating_question_layout)
    public RelativeLayout ratingQuestionLayout;

    @BindView(R.id.rating_question)
    public TextView ratingQuestion;

    @BindView(R.id.satisfaction_survey_not_satisfied)
    public ImageView notSatisfiedIcon;

    @BindView(R.id.satisfaction_survey_not_sure)
    public ImageView notSureIcon;

    @BindView(R.id.satisfaction_survey_satisfied)
    public ImageView satisfiedIcon;

    @BindView(R.id.satisfaction_survey_very_satisfied)
    public ImageView verySatisfiedIcon;

    @BindView(R.id.satisfaction_survey_next)
    public TextView next;

    /**
     * The value sent for a rating question: 1 to 4, from not satisfied to very satisfied. The
     * starting 3 is not sent from the rating panel, because next stays disabled until an icon tap
     * overwrites it.
     */
    public int rating = 3;


    /**
     * Stores the question under the "question" key that onCreate reads back. Passing it through
     * the arguments Bundle lets it survive fragment recreation, and it requires Question to be
     * Serializable.
     */
    public static SatisfactionSurveyStepFragment newInstance(Question question) {
        SatisfactionSurveyStepFragment fragment = new SatisfactionSurveyStepFragment();
        Bundle args = new Bundle();
        args.putSerializable("question", question);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Unless a listener was already set, the host activity must implement
        // SatisfactionSurveyListener; otherwise the cast throws ClassCastException.
        if (listener == null) {
            listener = (SatisfactionSurveyListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, for example for a fragment not built by newInstance, the question
        // stays null, and prepareView substitutes an empty one.
        if (getArguments() != null) {
            question = (Question) getArguments().getSerializable("question");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.satisfaction_survey_step, container, false);
        // Binding must happen before prepareView, which reads and changes the bound views.
        ButterKnife.bind(this, view);
        prepareView();
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void prepareView() {
        if (question == null)
            question = new Question();

        stepNumber.setText(question.getStep());
        stepNumber.setPaintFlags(stepNumber.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // A null total from the listener is shown as empty text.
        totalStepNumber.setText(listener.getTotalSteps() == null ? "" : listener.getTotalSteps());

        // Every panel starts with next disabled; each prepare method re-enables it only through
        // its own answer handling.
        changeValidateButton(false);


        //change validate button text if step is the last step
        String lastStepNumber = "0" + totalStepNumber.getText().toString();
        // The step text is compared with the total prefixed by "0". With a total of "5" the target
        // is "05", so a step of "05" gets the validate label. A step of "5", or a total of "12"
        // (target "012"), never matches.
        if (this.stepNumber.getText().toString().equals(lastStepNumber)) {
            next.setText(getContext().getResources().getString(R.string.satisfaction_survey_validate));
        } else {
            next.setText(getContext().getResources().getString(R.string.satisfaction_survey_next));
        }

        // French uses the inwi fonts; any other stored language uses the hacen_casablanca fonts.
        // The same split picks label versus labelAr in the panel methods.
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(getContext(), stepNumber, "inwi-semibold.otf");
            Utils.changeTextviewFont(getContext(), totalStepNumber, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(getContext(), stepNumber, "hacen_casablanca_heavy.ttf");
            Utils.changeTextviewFont(getContext(), totalStepNumber, "hacen_casablanca.ttf");
        }

        // A type other than DIRECT, MULTIPLE or RATING leaves all three panels as inflated and
        // attaches no click handler to next.
        switch (question.getQuestionType()) {
            case "DIRECT":
                prepareDirectQuestionView();
                break;

            case "MULTIPLE":
                prepareMultipleQuestionView();
                break;

            case "RATING":
                prepareRatingQuestionView();
                break;

        }
    }

    private void prepareDirectQuestionView() {
        // Only one of the three panels is visible at a time; each prepare method hides the other
        // two.
        directQuestionLayout.setVisibility(View.VISIBLE);
        multipleQuestionLayout.setVisibility(View.GONE);
        ratingQuestionLayout.setVisibility(View.GONE);

        // Focus goes to the answer field so typing can start at once. onResume requests it again.
        directQuestionResponse.requestFocus();
        directQuestionResponse.requestFocusFromTouch();

        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            directQuestion.setText(question.getLabel());
            Utils.changeTextviewFont(getContext(), directQuestion, "inwi-medium.otf");
        } else {
            directQuestion.setText(question.getLabelAr());
            Utils.changeTextviewFont(getContext(), directQuestion, "hacen_casablanca.ttf");
        }


        directQuestionResponse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty text enables next, even a single space. Deleting back to zero
                // characters disables it again.
                if (editable.length() >= 1) {
                    changeValidateButton(true);
                } else {
                    changeValidateButton(false);
                }

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is sent as typed, without trimming.
                listener.goToNextStep(question, directQuestionResponse.getText().toString());
            }
        });

    }

    private void prepareMultipleQuestionView() {
        // Shows only the options grid. The adapter receives either the French or the Arabic
        // options list, so the answer comes back in the language shown.
        directQuestionLayout.setVisibility(View.GONE);
        multipleQuestionLayout.setVisibility(View.VISIBLE);
        ratingQuestionLayout.setVisibility(View.GONE);

        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            multipleQuestion.setText(question.getLabel());
            Utils.changeTextviewFont(getContext(), multipleQuestion, "inwi-medium.otf");
        } else {
            multipleQuestion.setText(question.getLabelAr());
            Utils.changeTextviewFont(getContext(), multipleQuestion, "hacen_casablanca.ttf");
        }


        // Assigned exactly once in one of the two branches, so it is effectively final and the
        // click listener below can capture it.
        MultipleQuestionsOptionsAdapter multipleQuestionsOptionsAdapter;
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            // Only changeButtton is forwarded, which lets the adapter enable or disable next as
            // options change. The other listener methods return null or do nothing.
            multipleQuestionsOptionsAdapter = new MultipleQuestionsOptionsAdapter(getContext(), question.getOptions(), new SatisfactionSurveyListener() {
                @Override
                public String getStep() {
                    return null;
                }

                @Override
                public String getTotalSteps() {
                    return null;
                }

                @Override
                public void goToNextStep(Question question, String response) {

                }

                @Override
                public void changeButtton(boolean state) {
                    changeValidateButton(state);
                }
            });
        } else {
            // Same callback as the French branch; only the options list differs.
            multipleQuestionsOptionsAdapter = new MultipleQuestionsOptionsAdapter(getContext(), question.getOptionsAr(), new SatisfactionSurveyListener() {
                @Override
                public String getStep() {
                    return null;
                }

                @Override
                public String getTotalSteps() {
                    return null;
                }

                @Override
                public void goToNextStep(Question question, String response) {

                }

                @Override
                public void changeButtton(boolean state) {
                    changeValidateButton(state);
                }
            });
        }
        multipleQuestionOptions.setAdapter(multipleQuestionsOptionsAdapter);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the adapter's current option when next is tapped, not when the adapter was
                // built.
                listener.goToNextStep(question, multipleQuestionsOptionsAdapter.getOption());
            }
        });

    }

    private void prepareRatingQuestionView() {
        directQuestionLayout.setVisibility(View.GONE);
        multipleQuestionLayout.setVisibility(View.GONE);
        ratingQuestionLayout.setVisibility(View.VISIBLE);

        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            ratingQuestion.setText(question.getLabel());
            Utils.changeTextviewFont(getContext(), ratingQuestion, "inwi-medium.otf");
        } else {
            ratingQuestion.setText(question.getLabelAr());
            Utils.changeTextviewFont(getContext(), ratingQuestion, "hacen_casablanca.ttf");
        }

        // Icons are reset to their unselected images before any tap, so no rating looks chosen at
        // first.
        initRatingIconsListners();

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the rating as a string, for example "4" after tapping the very satisfied
                // icon.
                listener.goToNextStep(question, String.valueOf(rating));
            }
        });

    }

    /**
     * Switches the background drawable and text colour together with the enabled state. It reads
     * resources through the fragment, so it only works while the fragment is attached and the
     * views are bound.
     */
    private void changeValidateButton(boolean state) {
        if (state) {
            next.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.change_number_btn_rounded_fffff, null));
            next.setTextColor(getContext().getResources().getColor(R.color.color_af2f82));
            next.setEnabled(true);
        } else {
            next.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.btn_rounded_balance_tab_not_selected, null));
            next.setEnabled(false);
            next.setTextColor(getContext().getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Each icon's listener shows its own selected image, resets the other three to unselected,
     * stores its value (1 for not satisfied up to 4 for very satisfied) and enables next. Tapping
     * the same icon again gives the same result.
     */
    private void initRatingIconsListners() {
        notSatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_satisfied));
        notSureIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_sure));
        satisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_satisfied));
        verySatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_very_satisfied));

        notSatisfiedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notSatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_satisfied_selected));
                notSureIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_sure));
                satisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_satisfied));
                verySatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_very_satisfied));
                rating = 1;
                changeValidateButton(true);
            }
        });

        notSureIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notSatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_satisfied));
                notSureIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_sure_selected));
                satisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_satisfied));
                verySatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_very_satisfied));
                rating = 2;
                changeValidateButton(true);
            }
        });

        satisfiedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notSatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_satisfied));
                notSureIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_sure));
                satisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_satisfied_selected));
                verySatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_very_satisfied));
                rating = 3;
                changeValidateButton(true);
            }
        });

        verySatisfiedIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notSatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_satisfied));
                notSureIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_not_sure));
                satisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_satisfied));
                verySatisfiedIcon.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icn_rating_very_satisfied_selected));
                rating = 4;
                changeValidateButton(true);
            }
        });
    }

    @Override
    public void onResume() {
        // Runs for every question type, although the text field is only visible for DIRECT. It
        // puts focus back on the field each time the fragment returns to the foreground.
        directQuestionResponse.requestFocus();
        super.onResume();
    }
}
