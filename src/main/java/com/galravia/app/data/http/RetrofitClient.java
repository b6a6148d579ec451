/*
 * Holds one shared Retrofit whose OkHttp client adds a token captured at build time. Callbacks are
 * posted to the main looper. The first getInstance call builds the client from the user
 * UserManager has saved. Because the token is fixed per build, initRetrofit has to run again after
 * a login. create reads whichever retrofit is current.
 */
package com.galravia.app.data.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galravia.app.R;
import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.local.UserManager;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Process-wide Retrofit for the server named by R.string.api_base_url. Every request carries the
 * user's token as header "token"; initRetrofit rebuilds it for a newly logged-in user. Callbacks
 * run on the main thread.
 */
public class RetrofitClient {

    /**
     * Volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile RetrofitClient instance;
    private Context appContext;
    private Retrofit retrofit;

    private RetrofitClient(Context context) {
        // Keeping only the application context stops the singleton from holding an activity alive.
        appContext = context.getApplicationContext();
        initRetrofit(UserManager.getInstance(appContext).getUserInfo());
    }

    public static RetrofitClient getInstance(Context context) {
        // The first check skips the lock once the instance exists. The second check, made under
        // the lock, stops two threads from both building one.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient(context);
                }
            }
        }
        return instance;
    }

    public void initRetrofit(UserInfoEntity user) {
        // A null user or a null token yields an empty token header, so requests made before login
        // still go out.
        final String token = user == null || user.getToken() == null ? "" : user.getToken();
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                // OkHttp's header() replaces any token header a service method set instead of
                // adding a second one.
                Request request = chain.request().newBuilder().header("token", token).build();
                return chain.proceed(request);
            }
        }).build();
        // This replaces the field, but proxies made earlier by create stay bound to the old
        // Retrofit and its old token.
        retrofit = new Retrofit.Builder()
                .baseUrl(appContext.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        // Posting to the main handler lets callbacks touch views, and it also
                        // means a callback never runs inline on the network thread.
                        mainHandler.post(command);
                    }
                })
                .build();
    }

    public <T> T create(Class<T> service) {
        // Uses the current retrofit, so a proxy created now carries the token from the latest
        // initRetrofit.
        return retrofit.create(service);
    }
}
