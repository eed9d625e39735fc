package ma.inwi.selfcaremobile.model.forgot_password;

/**
 * Answer code of a forgotten password step.
 */
public class ForgotPasswordResponse {
    public String code;

    public String getCode() {
        return code;
    }
}
