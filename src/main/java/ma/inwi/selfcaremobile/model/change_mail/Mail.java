package ma.inwi.selfcaremobile.model.change_mail;

/**
 * The new login mail and the password that confirms it.
 */
public class Mail {
    public String mail;
    public String password;

    public Mail() { }

    public Mail(String mail, String password) {
        this.mail = mail;
        this.password = password;
    }
}
