/*
 * Builds Retrofit clients for two backends and picks the base URL with isFrame. Every call creates
 * a fresh OkHttp client that uses AuthHeaderInterceptor, 100-second read and write timeouts and
 * Gson conversion. Callbacks run on the main looper, and the last client built is also kept in the
 * static retrofit field.
 */
package com.brilevel.photoeditor.service;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import app.network.AuthHeaderInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class VideoMotionClient {
    /**
     * Overwritten on each getClient call and never read back by getClient, so every call builds a
     * new instance.
     */
    public static Retrofit retrofit = null;
    public static String BASE_URL = "https://editor.example/api/";
    public static String BASE_URL_FOR_FRAME = "https://frames.example/api/";

    public static Retrofit getClient(boolean isFrame) {
        // Only the read and write timeouts are raised; the connect timeout keeps the OkHttp
        // default.
        OkHttpClient okClient = new OkHttpClient.Builder().addInterceptor(new AuthHeaderInterceptor()).readTimeout(100, TimeUnit.SECONDS).writeTimeout(100, TimeUnit.SECONDS).build();
        Retrofit.Builder retrofitBuilder;
        if (isFrame)
            retrofitBuilder =
                    new Retrofit.Builder()
                            .baseUrl(BASE_URL_FOR_FRAME)
                            .client(okClient)
                            .addConverterFactory(GsonConverterFactory.create(new Gson()));
        else
            retrofitBuilder =
                    new Retrofit.Builder()
                            .baseUrl(BASE_URL)
                            .client(okClient)
                            .addConverterFactory(GsonConverterFactory.create(new Gson()));

        // Callbacks touch the views, so they are delivered on the main thread.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        retrofit = retrofitBuilder.build();
        return retrofit;
    }
}
