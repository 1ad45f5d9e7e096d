/*
 * Keeps a separate cached Retrofit client, built with Gson on the first getClient call, whose base
 * URL comes from its own system property or the fallback default.
 */
package com.braviria.techiapplib.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientWpNoticeBoard {

    public static final String BASE_URL = System.getProperty("gurukul.wpnotice.base", "http://bulletin.example");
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
