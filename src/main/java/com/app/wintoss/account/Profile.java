package com.app.wintoss.account;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.activities.ForgotPasswordActivity;
import com.app.wintoss.activities.Leaderboard;
import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.databinding.ActivityProfileBinding;
import com.app.wintoss.restApi.WebApi;
import com.app.wintoss.utils.Pref;
import com.bumptech.glide.Glide;

import im.crisp.client.ChatActivity;

/**
 * The user's name, coins and avatar, and rows to change the password, the history, the
 * leaderboard, the notifications, the support chat and logout.
 */
public class Profile extends AppCompatActivity {
    ActivityProfileBinding bind;
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        pref = new Pref(this);

        bind.username.setText(App.User.getName() + "");
        bind.coins.setText(String.valueOf(pref.getBalance()));
        // The avatar is found as MainActivity finds it: a full URL, or a path under IMAGES.
        if (App.User.getProfile() != null && App.User.getProfile().contains("http"))
            Glide.with(this).load(App.User.getProfile()).placeholder(R.drawable.user).into(bind.profile);
        else if (App.User.getProfile() != null)
            Glide.with(this).load(WebApi.Api.IMAGES + App.User.getProfile()).placeholder(R.drawable.user).into(bind.profile);

        bind.rvChangePass.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class).putExtra("email", pref.getData(pref.EMAIL))));
        bind.rvHist.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        bind.rvLeadboard.setOnClickListener(v -> startActivity(new Intent(this, Leaderboard.class)));
        bind.rvNoti.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        bind.rvSupport.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)));
        bind.rvLogout.setOnClickListener(v -> {
            pref.Logout();
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
