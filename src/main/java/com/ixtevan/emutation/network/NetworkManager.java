/*
 * Checks whether the device has a connected active network and hands out one shared Volley request
 * queue. The queue is kept in static fields together with the application context it was built
 * from.
 */
package com.ixtevan.emutation.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class NetworkManager {

    private static RequestQueue requestQueue;
    private static Context queueContext;

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }

    // The one request queue of the application, started on first use, so that no call starts
    // dispatcher threads of its own.
    public static synchronized RequestQueue getRequestQueue(Context context) {
        Context application = context.getApplicationContext();
        // A queue built for another application context is stopped, which ends its dispatcher
        // threads, and replaced, so the queue handed out is tied to the current application
        // context.
        if (requestQueue == null || queueContext != application) {
            if (requestQueue != null) {
                requestQueue.stop();
            }
            requestQueue = Volley.newRequestQueue(application);
            queueContext = application;
        }
        return requestQueue;
    }
}
