/*
 * Callbacks a forgot-password step fragment uses to ask its host activity to change step, return
 * to login, or hide the keyboard.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

public interface OnStepsFragmentInteractionListener {

    void goToStep2(String login, int recoveryType, String code);

    void goToStep3(String login, int recoveryType, String code);

    void goLogin(String login, String newPassword, boolean showHide);

    void hideKeyboard();


}
