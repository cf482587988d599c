/*
 * Retrofit interface declaring one call: a form-encoded POST to "login" that sends the username
 * and password fields and returns the raw response body.
 */
package com.ixtevan.emutation.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseApiService {

    @FormUrlEncoded
    @POST("login")
    Call<ResponseBody> eloginRequest(
            @Field("username") String userName,
            @Field("password") String password
    );
}
