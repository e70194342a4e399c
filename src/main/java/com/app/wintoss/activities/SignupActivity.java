/*
 * Checks the three required fields, sends Signup with the referral code, and, when the reply's
 * code is "201", calls LoginActivity.login with the same email and password.
 */
package com.app.wintoss.activities;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.databinding.ActivitySignupBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;

/** Sign up with a name, email, password and an optional referral code; the new account then logs in. */
public class SignupActivity extends AppCompatActivity {
    ActivitySignupBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivitySignupBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        bind.tbSign.setOnClickListener(v -> {
            String name = bind.username.getText().toString().trim();
            String email = bind.email.getText().toString().trim();
            // Not trimmed, so the later login uses exactly the password sent to Signup.
            String password = bind.password.getText().toString();
            if (name.isEmpty() || email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Please enter name, email and password", Toast.LENGTH_SHORT).show();
                return;
            }
            // The referral field may be blank; it is sent trimmed, possibly as an empty string.
            ApiClient.restAdapter(this).create(ApiInterface.class).Signup(name, email, password, bind.referCode.getText().toString().trim())
                    .enqueue(LoginActivity.then(this, () -> LoginActivity.login(this, email, password)));
        });
    }
}
