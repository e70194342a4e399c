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
 * Builds the Retrofit client on Const.BU; once logged in, every request carries the token. Replies
 * are handed to the main thread, where the screens' callbacks touch their views.
 */
public class ApiClient {

    public static Retrofit restAdapter(Context context) {
        Pref pref = new Pref(context);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String token = pref.getData(pref.TOKEN);
            if (token.isEmpty())
                return chain.proceed(chain.request());
            return chain.proceed(chain.request().newBuilder().header(Const.A, Const.AB + token).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(Const.BU)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
