/*
 * Declares one Retrofit POST call that sends a tracking event, passing the advertising ID as a
 * query parameter.
 */
package ma.inwi.selfcaremobile.service;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PixelIhttpService {
    /**
     * Retrofit appends macro_AAID after the fixed query string, and the leading slash resolves the
     * path from the base URL's host root.
     */
    @POST("/event/mob?mt_adid=YOUR_AD_ID&mt_id=YOUR_TRACKING_ID&mt_idt=aaid&v1=&v2=&v3=&s1=&s2=&s3=")
    Call<Object> sendPixelWs(@Query("macro_AAID") String macroAaid);
}
