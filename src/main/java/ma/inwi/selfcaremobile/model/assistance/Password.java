package ma.inwi.selfcaremobile.model.assistance;

/**
 * The password sent to confirm a sensitive request.
 */
public class Password {
    public String password;

    public void setPassword(String password) {
        this.password = password;
    }
}
