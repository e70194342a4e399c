/*
 * Drives a three-step form with one proceed button. The visible layout decides which request a
 * click sends, and each success, as judged by LoginActivity.then, moves to the next layout through
 * next. The email and code fields keep their values, so the code check and the password update
 * reuse the email, and the update also reuses the code.
 */
package com.app.wintoss.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.databinding.ActivityForgotPasswordBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Pref;

/**
 * Resets the password in three steps, one shown at a time: the email (the server mails a one-time
 * code), the code, and the new password twice; then the login screen opens. Opened with an "email"
 * extra (the profile's change password), the email is filled in.
 */
public class ForgotPasswordActivity extends AppCompatActivity {
    ActivityForgotPasswordBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // Only the title and the email change; the flow still starts at the email step.
        if (getIntent().hasExtra("email")) {
            bind.tv.setText("Change password");
            bind.email.setText(getIntent().getStringExtra("email"));
        }
        ApiInterface api = ApiClient.restAdapter(this).create(ApiInterface.class);
        bind.procced.setOnClickListener(v -> {
            // All three fields are read on every click, whichever step is showing.
            String email = bind.email.getText().toString().trim();
            String otp = bind.otp.getText().toString().trim();
            String password = bind.newPassword.getText().toString();
            // The step is read from which layout is visible, email first, then code; any other
            // state counts as the password step.
            if (bind.layoutEmail.getVisibility() == View.VISIBLE) {
                if (email.isEmpty()) {
                    Toast.makeText(this, "Please enter your email", Toast.LENGTH_SHORT).show();
                    return;
                }
                api.ResetPass(email, "email").enqueue(LoginActivity.then(this, () -> next(bind.layoutEmail, bind.layoutOtp)));
            } else if (bind.layoutOtp.getVisibility() == View.VISIBLE) {
                if (otp.isEmpty()) {
                    Toast.makeText(this, "Please enter the code", Toast.LENGTH_SHORT).show();
                    return;
                }
                api.Verify_OTP(otp, email).enqueue(LoginActivity.then(this, () -> next(bind.layoutOtp, bind.layoutPassword)));
            } else if (password.isEmpty()) {
                Toast.makeText(this, "Please enter the new password twice", Toast.LENGTH_SHORT).show();
            } else if (!password.equals(bind.confirmPassword.getText().toString())) {
                Toast.makeText(this, "The passwords do not match", Toast.LENGTH_SHORT).show();
            } else {
                // Sends the email, the new password and the code; only a "201" reply goes on to
                // log out and restart the task at the login screen.
                api.UpdatePass(email, password, otp).enqueue(LoginActivity.then(this, () -> {
                    // the stored password no longer logs in
                    new Pref(this).Logout();
                    startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    finish();
                }));
            }
        });
    }

    /**
     * Hides the finished step and shows the next one; nothing else keeps track of the step.
     */
    void next(View done, View shown) {
        done.setVisibility(View.GONE);
        shown.setVisibility(View.VISIBLE);
    }
}
