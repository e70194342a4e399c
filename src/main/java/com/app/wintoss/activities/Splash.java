/*
 * Applies the stored language, requests the config with "all", and only after a usable reply
 * stores it in App.AppConfig and Const.spinItems and decides where to go next. A failed or empty
 * reply leaves the user on this screen with a Toast and no retry.
 */
package com.app.wintoss.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.SettingResp;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Const;
import com.app.wintoss.utils.Pref;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher, and the screen MainActivity restarts from after a language change: applies the
 * stored language, loads the config, then logs in again with the stored account or opens the login
 * screen.
 */
public class Splash extends AppCompatActivity {
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new Pref(this);
        String lang = pref.getData(Pref.SELECTED_LANGUAGE);
        // An empty stored value keeps the device language.
        if (!lang.isEmpty()) {
            Resources res = getResources();
            Configuration conf = res.getConfiguration();
            conf.locale = new Locale(lang);
            // Done before setContentView so the layout is inflated with the chosen locale.
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        setContentView(R.layout.activity_splash);

        ApiClient.restAdapter(this).create(ApiInterface.class).getSetting("all").enqueue(new Callback<SettingResp>() {
            @Override
            public void onResponse(Call<SettingResp> call, Response<SettingResp> response) {
                if (!response.isSuccessful() || response.body() == null || response.body().getData().isEmpty()) {
                    Toast.makeText(Splash.this, "Could not load the settings", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only the first settings entry is kept; any others are ignored.
                App.AppConfig = response.body().getData().get(0);
                Const.spinItems = response.body().getSpinItems();
                // With a stored account, login finishes this screen itself, opening MainActivity
                // on success or the login screen on a refusal.
                if (pref.isUserLogin()) {
                    LoginActivity.login(Splash.this, pref.getData(pref.EMAIL), pref.getData(pref.PASSWORD));
                } else {
                    startActivity(new Intent(Splash.this, LoginActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<SettingResp> call, Throwable t) {
                // No navigation happens here either.
                Toast.makeText(Splash.this, "" + t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }
}
