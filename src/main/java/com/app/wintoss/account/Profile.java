/*
 * Fills its header from App.User and Pref when created, then wires each row. Most rows start
 * another screen, the FAQ row fetches the general FAQ on every click and shows it in a dialog, and
 * logout clears Pref and restarts the task at the login screen. App.User must already hold the
 * account that a successful LoginActivity.login stored.
 */
package com.app.wintoss.account;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.FaqResp;
import com.app.wintoss.activities.ForgotPasswordActivity;
import com.app.wintoss.activities.Leaderboard;
import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.databinding.ActivityProfileBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.restApi.WebApi;
import com.app.wintoss.utils.Pref;
import com.bumptech.glide.Glide;

import java.util.List;

import im.crisp.client.ChatActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's name, coins and avatar, and rows to change the password, the FAQ, the history, the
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

        // Appending "" turns the name into a String for setText.
        bind.username.setText(App.User.getName() + "");
        // Coins come from the wallet stored in Pref, which LoginActivity.login sets from the
        // account's balance, not from App.User.
        bind.coins.setText(String.valueOf(pref.getBalance()));
        // The avatar is found as MainActivity finds it: a full URL, or a path under IMAGES.
        if (App.User.getProfile() != null && App.User.getProfile().contains("http"))
            Glide.with(this).load(App.User.getProfile()).placeholder(R.drawable.user).into(bind.profile);
        else if (App.User.getProfile() != null)
            Glide.with(this).load(WebApi.Api.IMAGES + App.User.getProfile()).placeholder(R.drawable.user).into(bind.profile);

        // Passing the stored email makes ForgotPasswordActivity fill its email field and show the
        // change password title.
        bind.rvChangePass.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class).putExtra("email", pref.getData(pref.EMAIL))));
        bind.rvFaq.setOnClickListener(v -> ApiClient.restAdapter(this).create(ApiInterface.class).Faqs("general").enqueue(new Callback<List<FaqResp>>() {
            @Override
            public void onResponse(Call<List<FaqResp>> call, Response<List<FaqResp>> response) {
                // An error code or an empty body ends here with a Toast, and no dialog opens.
                if (!response.isSuccessful() || response.body() == null) {
                    Toast.makeText(Profile.this, "Could not load the FAQ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each entry becomes its question in bold, a line break and its answer, with a
                // blank line between entries; two entries give "Q1\nA1\n\nQ2\nA2", with Q1 and Q2
                // in bold.
                SpannableStringBuilder text = new SpannableStringBuilder();
                for (FaqResp faq : response.body()) {
                    // Skipped before the first entry, so the text never starts with blank lines.
                    if (text.length() > 0) text.append("\n\n");
                    text.append(faq.getQuestion(), new StyleSpan(Typeface.BOLD), 0).append("\n").append(faq.getAnswer());
                }
                // An empty list still opens the dialog, with no message text.
                new AlertDialog.Builder(Profile.this).setTitle("FAQ").setMessage(text).setPositiveButton("OK", null).show();
            }

            @Override
            public void onFailure(Call<List<FaqResp>> call, Throwable t) {
                // The "" + keeps the Toast text non-null when the exception has no message.
                Toast.makeText(Profile.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }));
        bind.rvHist.setOnClickListener(v -> startActivity(new Intent(this, HistoryActivity.class)));
        bind.rvLeadboard.setOnClickListener(v -> startActivity(new Intent(this, Leaderboard.class)));
        bind.rvNoti.setOnClickListener(v -> startActivity(new Intent(this, NotificationActivity.class)));
        bind.rvSupport.setOnClickListener(v -> startActivity(new Intent(this, ChatActivity.class)));
        bind.rvLogout.setOnClickListener(v -> {
            // Pref is cleared before the login screen opens; the clear-task flags drop this screen
            // and the ones under it, so back cannot return to them.
            pref.Logout();
            startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        });
    }
}
