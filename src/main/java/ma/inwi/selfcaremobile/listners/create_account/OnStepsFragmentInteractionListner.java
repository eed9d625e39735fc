package ma.inwi.selfcaremobile.listners.create_account;

/**
 * Links the account-creation step fragments to their host. Each step forwards its entered values
 * through goToStep2 or goToStep3, and goLogin carries credentials plus an auto-login flag.
 */
public interface OnStepsFragmentInteractionListner {
    void hideKeyboard();
    void goToStep2(boolean casanet, String email, String confirmEmail, String password, String confirmPassword);
    void goToStep3(String firstName, String lastName, String email, String phoneNumber);
    void goLogin(String login, String password, boolean autoLogin);
}
