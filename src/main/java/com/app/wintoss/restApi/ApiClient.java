package com.app.wintoss.restApi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.wintoss.utils.Const;
import com.app.wintoss.utils.Pref;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client on Const.BASE_URL; once logged in, every request carries the token.
 * Replies are handed to the main thread, where the screens' callbacks touch their views.
 */
public class ApiClient {

    public static Retrofit restAdapter(Context context) {
        Pref pref = new Pref(context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = pref.getData(pref.TOKEN);
            if (token.isEmpty())
                return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder().header(Const.AUTHORIZATION, Const.BEARER + token).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(Const.BASE_URL)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
