package com.ixtevan.emutation.retrofit;

import retrofit2.Retrofit;

public class RetrofitClient {

    private static Retrofit retrofit;

    /**
     * Keeps one client and builds a new one only when the base URL changes.
     */
    public static Retrofit getClient(String baseUrl) {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder().baseUrl(baseUrl).build();
        }
        return retrofit;
    }
}
