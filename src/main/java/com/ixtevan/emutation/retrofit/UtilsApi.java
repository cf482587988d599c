/*
 * Gets a BaseApiService by having Retrofit build it from the client that RetrofitClient sets up
 * for the login base URL.
 */
package com.ixtevan.emutation.retrofit;

import com.ixtevan.emutation.utils.Utility;

public class UtilsApi {

    public static BaseApiService getAPIService() {
        // Each call reads Utility.LOGIN_BASE_URL afresh, so the service always targets the URL
        // that constant holds at that moment.
        final String BASE_URL = Utility.LOGIN_BASE_URL;
        return RetrofitClient.getClient(BASE_URL).create(BaseApiService.class);
    }

}
