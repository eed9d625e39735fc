package ma.inwi.selfcaremobile.model.change_mail;

/**
 * Answer code of a login mail change.
 */
public class changeMail {
    public String code;

    public String getCode() {
        return code;
    }
}
