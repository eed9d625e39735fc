package ma.inwi.selfcaremobile.model.changepassword;

/**
 * Answer code of a password change.
 */
public class ChangePasswordAnswer {
    public String code;

    public String getCode() {
        return code;
    }
}
