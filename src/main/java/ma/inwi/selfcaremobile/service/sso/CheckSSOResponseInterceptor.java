package ma.inwi.selfcaremobile.service.sso;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOResponse;
import ma.inwi.selfcaremobile.model.login_sso.RefreshTokenParams;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * OkHttp calls authenticate on a 401. Returning a request retries with a new token, and returning
 * null gives up and hands the 401 to the caller.
 */
public class CheckSSOResponseInterceptor implements Authenticator {

    public Context mContext;
    public String routeTent = "";
    public int nbrTent = 0;

    public CheckSSOResponseInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {

        // Counts consecutive 401s per URL. A different URL or a fresh 401 that is not a retry
        // resets the count to 1, and a retry of the same URL increments it.
        if (!routeTent.equalsIgnoreCase(response.request().url().toString())
                || response.priorResponse() == null) {
            routeTent = response.request().url().toString();
            nbrTent = 1;
        } else {
            nbrTent++;
        }

        // Allows two refresh attempts for the same URL in a row. The third 401 clears the tokens
        // and goes to login.
        if (nbrTent < 3) {
            // refresh Access Token when expired
            SessionManager sessionManager = new SessionManager(mContext);
            String refreshToken = sessionManager.getRefreshToken();

            RefreshTokenParams refreshTokenParams = new RefreshTokenParams("YOUR_CLIENT_ID", refreshToken);

            IHttpService iHttpSSOService = HttpClientService.getInstance().getLoginClient(mContext);
            // A synchronous call on the OkHttp thread, so the original request waits until the
            // refresh finishes. The login client has no authenticator, so a refused refresh comes
            // back here as a failure instead of asking for another refresh.
            retrofit2.Response<LoginSSOResponse> accountsResponse = iHttpSSOService.refreshToken(refreshTokenParams).execute();

            if (accountsResponse.isSuccessful() && accountsResponse.body() != null) {
                sessionManager.setAccessToken(accountsResponse.body().getAccessToken());
                // Retries the original request with the new bearer token, which is also saved for
                // later requests.
                return response.request().newBuilder()
                        .header("Authorization", "Bearer " + accountsResponse.body().getAccessToken())
                        .build();
            } else {
                Utils.removeTokens(mContext);
                // Go to Login
                Intent goLogin = new Intent(mContext, LoginSSOActivity.class);
                // mContext is whatever context first built the client, maybe a screen left long
                // ago: a new task replaces every screen of the app, whichever is shown now.
                goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mContext.startActivity(goLogin);
            }
        } else {
            Utils.removeTokens(mContext);
            // Go to Login
            Intent goLogin = new Intent(mContext, LoginSSOActivity.class);
            goLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mContext.startActivity(goLogin);
        }
        return null;
    }

}
