/*
 * Shows the answer options of a survey question and lets the user pick at most one. selectedStates
 * holds one flag per option, in the same order as options. getView styles each row from its flag
 * and attaches a click handler that toggles the flag, clears the others, tells the listener
 * whether an option is now chosen and redraws the list. selectedOption records the last clicked
 * option and is read through getOption.
 */
package ma.inwi.selfcaremobile.adapter.home.satisfaction_survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.satisfaction_survey.SatisfactionSurveyListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class MultipleQuestionsOptionsAdapter extends BaseAdapter {

    public List<String> options;
    public LayoutInflater inflater;
    public Context context;
    public SatisfactionSurveyListener listener;
    /**
     * Set on every click, including a click that deselects, so it names the last clicked option
     * rather than one that is surely selected.
     */
    public String selectedOption;

    // this attribute contains the state of each option (selected or not)
    public List<Boolean> selectedStates;

    @Override
    public int getCount() {
        return (options != null) ? options.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // When options is null this returns an empty string, so the label is set to empty text
        // rather than skipped.
        return (options != null) ? options.get(position) : "";
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public MultipleQuestionsOptionsAdapter(Context context, List<String> options, SatisfactionSurveyListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.options = options;

        // fill the state attribute
        this.selectedStates = new ArrayList<>();
        // options must not be null here. Every flag starts false, so no option is selected at
        // first and the list has the same size as options.
        for(int i=0; i<options.size(); i++) {
            selectedStates.add(false);
        }

        this.listener = listener;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.satisfaction_survey_option, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if(getItem(position) != null) {
            holder.optionLabel.setText(getItem(position));
        }
        if(SharedPreferencesUtil.getValue(context,"language").equals("fr")){
            Utils.changeTextviewFont(context,  holder.optionLabel, "inwi-medium.otf");
        }else{
            Utils.changeTextviewFont(context,  holder.optionLabel, "hacen_casablanca.ttf");
        }


        // The style is applied again on every call, because a reused row still looks like
        // whichever option it showed before.
        if( isSelected(position) ) {
            selectItem(holder);
        } else {
            unselectItem(holder);
        }

        // The anonymous listener captures these locals; finalHolder is this row's holder at the
        // time the listener was attached.
        ViewHolder finalHolder = holder;
        MultipleQuestionsOptionsAdapter instance = this;
        holder.optionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with options A, B and C and B selected, tapping C clears B's flag
                // through closeOthers(2), sets C's flag and calls changeButtton(true). Tapping C
                // again clears its flag and calls changeButtton(false).
                if(isSelected(position)) {
                    unselectItem(finalHolder);
                    setSelected(position, false);
                    listener.changeButtton(false);
                } else {
                    closeOthers(position);
                    selectItem(finalHolder);
                    setSelected(position, true);
                    listener.changeButtton(true);
                }
                // The redraw is needed because closeOthers changed the flags of other rows whose
                // views still show the old style.
                instance.notifyDataSetChanged();
                selectedOption = getItem(position);
            }
        });

        return view;
    }

    /**
     * Leaves otherPosition's own flag unchanged, so the caller must set it afterwards.
     */
    public void closeOthers(int otherPosition) {
        for(int i=0; i<selectedStates.size(); i++){
            if(i != otherPosition) {
                selectedStates.set(i, false);
            }
        }
    }

    public String getOption() {
        return selectedOption;
    }

    public Boolean isSelected(int position) {
        // Valid positions are 0 up to one less than the number of options given to the
        // constructor; any other position makes the list throw.
        return selectedStates.get(position);
    }

    /**
     * The selected look is the selected background, a white label, and a white circle holding the
     * check icon.
     */
    public void selectItem(ViewHolder viewHolder) {
        viewHolder.optionLayout.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.satisfaction_survey_option_selected
                ))
        ;
        viewHolder.optionLabel.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.colorWhite)
        );

        viewHolder.checkOption.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_ffffff)
        );
        viewHolder.checkOption.setImageDrawable(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.icn_check_satisfaction_survey)
        );
    }

    public void setSelected(int position, Boolean isSelected) {
        this.selectedStates.set(position, isSelected);
    }

    public void unselectItem(ViewHolder viewHolder) {
        viewHolder.optionLayout.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.satisfaction_survey_option_not_selected)
        );
        viewHolder.optionLabel.setTextColor(
                ContextCompat.getColor(
                        context,
                        R.color.color_4f4f4f)
        );

        viewHolder.checkOption.setBackground(
                ContextCompat.getDrawable(
                        context,
                        R.drawable.circle_4f4f4f
                )
        );
        // A transparent image removes the check icon that selectItem placed on the same ImageView.
        viewHolder.checkOption.setImageResource(android.R.color.transparent);
    }

    public class ViewHolder {
        @BindView(R.id.satisfaction_survey_option_label) public TextView optionLabel;
        @BindView(R.id.check_option) public ImageView checkOption;
        @BindView(R.id.satisfaction_survey_option_layout) public RelativeLayout optionLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
