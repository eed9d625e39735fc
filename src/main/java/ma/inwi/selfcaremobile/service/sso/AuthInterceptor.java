package ma.inwi.selfcaremobile.service.sso;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored access token as a bearer token with every request of the portal and SSO clients.
 */
public class AuthInterceptor implements Interceptor {

    public Context mContext;

    public AuthInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String accessToken = new SessionManager(mContext).getAccessToken();
        Request request = chain.request().newBuilder()
                .header("Authorization", "Bearer " + accessToken)
                .build();
        return chain.proceed(request);
    }
}
