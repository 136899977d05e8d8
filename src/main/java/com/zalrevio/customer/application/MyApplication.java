/*
 * Holds the process-wide application object in a static field and owns one lazily built Volley
 * request queue, which screens reach through getInstance(). Firebase is initialized in onCreate,
 * so the application must be created before any code here is used.
 */
package com.zalrevio.customer.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.toolbox.Volley;

import com.google.firebase.FirebaseApp;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.StringRequest;

@SuppressLint("Registered")
public class MyApplication extends Application {
    /**
     * Set only in onCreate, so getInstance returns null if it is called before the application has
     * been created.
     */
    public static MyApplication instance=null;
    public RequestQueue requestQueue;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void addToRequestQueue(StringRequest jsonRequest)
    {
        getRequestQueue().add(jsonRequest);
    }
    /** The shared queue, for callers that add to it themselves. */
    public RequestQueue getRequestQueue()
    {
        // The queue is built on first use from the application context, so it lives as long as the
        // process rather than any one screen, and later calls reuse it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }
    public void addToRequestQueueWithTag(StringRequest jsonRequest, String tag)
    {
        if (TextUtils.isEmpty(tag));
        getRequestQueue().add(jsonRequest);
    }
    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FirebaseApp.initializeApp(getApplicationContext());
        getApplicationContext();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
    }
}
