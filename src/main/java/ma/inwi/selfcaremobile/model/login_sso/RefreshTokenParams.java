/*
 * Carries a canal value and a refresh token together. It can be built with the two-argument
 * constructor, or with the empty one followed by the setters.
 */
package ma.inwi.selfcaremobile.model.login_sso;

public class RefreshTokenParams {

    /**
     * canal
     */
    public String canal;

    /**
     * refreshToken
     */
    public String refreshToken;

    /* Getters & Setters */
    public String getCanal() {
        return canal;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setCanal(String canal) {
        this.canal = canal;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public RefreshTokenParams() {
    }

    /**
     * Assigns both arguments unchanged; neither is checked for null.
     */
    public RefreshTokenParams(String canal, String refreshToken) {
        this.canal = canal;
        this.refreshToken = refreshToken;
    }
}
