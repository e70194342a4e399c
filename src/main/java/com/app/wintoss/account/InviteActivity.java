/*
 * Shows the user's referral code and lets them copy it or share an invite text through any app
 * that accepts plain text. The code and the invite message come from the static App.User and
 * App.AppConfig, so both must be loaded before this screen opens. The displayed code is set once
 * in onCreate.
 */
package com.app.wintoss.account;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.databinding.ActivityInviteBinding;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;

public class InviteActivity extends AppCompatActivity {

    Activity activity;
    Pref pref;
    ActivityInviteBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind=ActivityInviteBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        activity = this;
        pref = new Pref(activity);

        bind.lytCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip is labelled "link", but its content is only the referral code, which is
            // what gets pasted.
            ClipData clip = ClipData.newPlainText("link",  App.User.getRefferalId());
            if (clipboard == null)
                throw new AssertionError();
            clipboard.setPrimaryClip(clip);
            Fun.ToastSuccess(activity, "Code copied!");
        });

        bind.invite.setOnClickListener(view -> {
            Intent sendInt = new Intent(Intent.ACTION_SEND);
            sendInt.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            // String concatenation keeps only the plain characters of the Html.fromHtml result,
            // which matches the "text/plain" type.
            sendInt.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(App.AppConfig.getRefer_msg()) + "\nUse my referral code "+ App.User.getRefferalId() +" on signup.\n\n"+"Download link: "+ "https://download.example/");
            sendInt.setType("text/plain");
            // createChooser shows the app picker every time instead of letting a saved default app
            // handle the share.
            startActivity(Intent.createChooser(sendInt, "Share"));
        });

        bind.refercode.setText(App.User.getRefferalId());

        bind.back.setOnClickListener(v -> {
            onBackPressed();
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
