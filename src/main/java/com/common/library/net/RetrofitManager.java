/*
 * Builds Retrofit instances that share one OkHttpClient, so every host goes through the same
 * connection pool, dispatcher and token interceptor. getInstance caches one instance for the app
 * server; the public constructor makes uncached ones for other base URLs. The interceptor reads
 * the token on each request, so a login or logout takes effect without rebuilding anything.
 */
package com.common.library.net;

import android.text.TextUtils;

import com.common.library.util.sp.SPHelper;

import java.io.IOException;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the app server (getInstance; its base URL is the setting app.server.url) or another host. Every request
 * carries the saved login token.
 */
public class RetrofitManager {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(RetrofitManager::intercept).build();
    private static RetrofitManager instance;
    private final Retrofit retrofit;

    public RetrofitManager(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager(getBaseUrl());
        }
        return instance;
    }

    public static String getBaseUrl() {
        // Falls back to the local address when the system property is unset; Retrofit requires the
        // base URL to end in "/".
        return System.getProperty("app.server.url", "http://127.0.0.1:8080/");
    }

    public <T> T getApiService(Class<T> service) {
        return retrofit.create(service);
    }

    public Dispatcher getDispatcher() {
        return CLIENT.dispatcher();
    }

    private static Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = SPHelper.getInstance().getString("app_token");
        // With no token the request goes out without Authorization; otherwise the header is the
        // saved token_type, a space and the token, e.g. "Bearer abc".
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", SPHelper.getInstance().getString("token_type") + " " + token);
        }
        return chain.proceed(builder.build());
    }
}
