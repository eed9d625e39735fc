/*
 * Carries the access and refresh tokens of an SSO login, read through getters.
 */
package ma.inwi.selfcaremobile.model.login_sso;

/**
 * Tokens returned by the SSO login.
 */
public class LoginSSOResponse {
    public String accessToken;
    public String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
