/*
 * Creates one Gson-backed Retrofit client for the Firestore host on the first getClient call and
 * returns it on every later call.
 */
package com.braviria.techiapplib.retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClientGoogleFirestoreAPI {

    /**
     * Fixed at class load, so the property must be set before this class is first used.
     */
    public static final String BASE_URL = System.getProperty("gurukul.firestore.base", "https://firestore.googleapis.com/");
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
