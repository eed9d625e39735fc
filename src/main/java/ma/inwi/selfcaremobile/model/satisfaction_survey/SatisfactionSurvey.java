package ma.inwi.selfcaremobile.model.satisfaction_survey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Represents a satisfaction survey containing a list of questions.
 * Includes the survey title in both the default language and Arabic, and a list of {@link Question} objects.
 * Provides safe accessors to avoid null values, and is Serializable.
 * </p>
 */
public class SatisfactionSurvey implements Serializable {

    /** Unique identifier of the survey */
    public long id;

    /** Title of the survey */
    public String title;

    /** Title of the survey (Arabic) */
    public String titleAr;

    /** List of questions in the survey */
    public List<Question> questions;

    /** Default constructor */
    public SatisfactionSurvey() {}

    /**
     * Constructor to initialize the survey with all fields.
     *
     * @param id        Survey ID
     * @param title     Title
     * @param titleAr   Arabic title
     * @param questions List of questions
     */
    public SatisfactionSurvey(long id, String title, String titleAr, List<Question> questions) {
        this.id = id;
        this.title = title;
        // The list is stored by reference, so edits the caller makes to it after construction
        // change this survey's questions.
        this.questions = questions;
        this.titleAr = titleAr;
    }

    // --------------------- Getters (with safe fallback) ---------------------

    /**
     * @return the unique survey ID
     */
    public long getId() {
        return id;
    }

    /**
     * @return the list of questions (never null)
     */
    public List<Question> getQuestions() {
        // A null questions field yields a fresh empty list on every call, and it is never stored.
        // Questions added to the returned list are lost; call setQuestions to attach a list first.
        return questions != null ? questions : new ArrayList<>();
    }

    /**
     * @return the title (never null)
     */
    public String getTitle() {
        // The title and the Arabic title each fall back to "" on their own, so one may be empty
        // while the other is set.
        return title != null ? title : "";
    }

    /**
     * @return the title in Arabic (never null)
     */
    public String getTitleAr() {
        return titleAr != null ? titleAr : "";
    }

    // --------------------- Setters ---------------------

    /**
     * @param id Sets the survey ID
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * @param questions Sets the list of questions
     */
    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    /**
     * @param title Sets the survey title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param titleAr Sets the survey title in Arabic
     */
    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }
}
