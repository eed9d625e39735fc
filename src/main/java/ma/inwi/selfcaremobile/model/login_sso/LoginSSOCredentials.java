/*
 * Holds the three values of a login request (canal, username and password) as public fields. They
 * can be filled through the three-argument constructor, or after creation with the setters.
 */
package ma.inwi.selfcaremobile.model.login_sso;

public class LoginSSOCredentials {

    /**
     * canal
     */
    public String canal;

    /**
     * username (login)
     */
    public String username;

    /**
     * password
     */
    public String password;

    /* Getters & Setters */
    public String getCanal() {
        return canal;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public LoginSSOCredentials() {
    }

    /**
     * Stores the arguments exactly as given, with no checks, so a null argument stays null.
     */
    public LoginSSOCredentials(String canal, String username, String password) {
        this.canal = canal;
        this.username = username;
        this.password = password;
    }
}
