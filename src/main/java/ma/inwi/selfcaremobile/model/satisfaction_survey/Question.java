package ma.inwi.selfcaremobile.model.satisfaction_survey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Represents a single question within a satisfaction survey.
 * Stores the question's content in both the default language and Arabic, the selectable options,
 * the user's response, and metadata such as type and step in the survey flow.
 * </p><br>
 * <p>
 * Used as part of the {@link SatisfactionSurvey} model, this class provides safe accessors
 * to avoid null values, and is Serializable.
 * </p>
 */
public class Question implements Serializable {

    /** Unique ID of the question */
    public long id;

    /** Type of question */
    public String questionType;

    /** Question text */
    public String label;

    /** Question text in Arabic */
    public String labelAr;

    /** List of answer options */
    public List<String> options;

    /** List of answer options in Arabic */
    public List<String> optionsAr;

    /** The user's selected/entered answer */
    public String response;

    /** Step or section label */
    public String step;

    /** Default constructor */
    public Question() {}

    /**
     * Constructor to initialize all fields except the step.
     */
    public Question(long id, String questionType, String label, String labelAr,
                    List<String> options, List<String> optionsAr, String response) {
        // The step is not set here, so getStep returns "" until setStep is called.
        this.id = id;
        this.questionType = questionType;
        this.label = label;
        this.labelAr = labelAr;
        // The caller's lists are stored as given, not copied, so later changes to those lists show
        // through this question.
        this.options = options;
        this.optionsAr = optionsAr;
        this.response = response;
    }

    // --------------------- Getters (with safe fallback) ---------------------

    /** Returns the question ID */
    public long getId() {
        return id;
    }

    /** Returns the question label or empty string if null */
    public String getLabel() {
        return label != null ? label : "";
    }

    /** Returns the question label in Arabic or empty string if null */
    public String getLabelAr() {
        return labelAr != null ? labelAr : "";
    }

    /** Returns the list of options or empty list if null */
    public List<String> getOptions() {
        // A null options field yields a new empty list on each call, and that list is not stored.
        // Anything added to it is lost, so attach options with setOptions instead.
        return options != null ? options : new ArrayList<>();
    }

    /** Returns the list of Arabic options or empty list if null */
    public List<String> getOptionsAr() {
        // As with getOptions, a null field gives a detached empty list, so additions never reach
        // optionsAr.
        return optionsAr != null ? optionsAr : new ArrayList<>();
    }

    /** Returns the question type or empty string if null */
    public String getQuestionType() {
        return questionType != null ? questionType : "";
    }

    /** Returns the user's response or empty string if null */
    public String getResponse() {
        // Callers cannot tell an unanswered question from one answered with an empty string, since
        // both read as "".
        return response != null ? response : "";
    }

    /** Returns the question step or empty string if null */
    public String getStep() {
        return step != null ? step : "";
    }

    // --------------------- Setters ---------------------

    /** Sets the question ID */
    public void setId(long id) {
        this.id = id;
    }

    /** Sets the label */
    public void setLabel(String label) {
        this.label = label;
    }

    /** Sets the label in Arabic */
    public void setLabelAr(String labelAr) {
        this.labelAr = labelAr;
    }

    /** Sets the list of options */
    public void setOptions(List<String> options) {
        this.options = options;
    }

    /** Sets the list of options in Arabic */
    public void setOptionsAr(List<String> optionsAr) {
        this.optionsAr = optionsAr;
    }

    /** Sets the question type */
    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    /** Sets the user's response */
    public void setResponse(String response) {
        this.response = response;
    }

    /** Sets the step or section name */
    public void setStep(String step) {
        this.step = step;
    }
}
