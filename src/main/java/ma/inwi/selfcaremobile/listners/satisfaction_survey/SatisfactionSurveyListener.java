/*
 * Callback contract for a stepped survey: callers report a Question with a message, toggle button
 * validity, and read step counts.
 */
package ma.inwi.selfcaremobile.listners.satisfaction_survey;

import ma.inwi.selfcaremobile.model.satisfaction_survey.Question;

public interface SatisfactionSurveyListener {
    public void goToNextStep(Question idQuestion, String message);
    public void changeButtton(boolean isValid);
    /**
     * Step and total come back as Strings, so callers must parse them before doing any arithmetic.
     */
    public String getStep();
    public String getTotalSteps();
}
