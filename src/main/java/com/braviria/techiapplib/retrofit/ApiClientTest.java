/*
 * Builds one Retrofit client with a Gson converter on the first getClient call and returns that
 * cached instance afterwards. It also exposes URL constants for the main host and two other
 * configurable hosts.
 */
package com.braviria.techiapplib.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientTest {

    /**
     * Read once at class load from a system property, with the literal as fallback; the image path
     * constant below is built by appending to it.
     */
    public static final String BASE_URL = System.getProperty("gurukul.api.base", "http://203.0.113.10/");
    public static final String imageURLTestAwsPanel = BASE_URL + "user/frontend/web/uploads/";
    public static final String CURRENT_AFFAIRS_ENGLISH = System.getProperty("gurukul.ca.english.base", "http://currentaffairs.gktoday.in/");
    public static final String CURRENT_AFFAIRS_HINDI = System.getProperty("gurukul.ca.hindi.base", "http://hindi.gktoday.in/");
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }


}
