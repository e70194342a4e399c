/*
 * Provides the sign-in form and two static helpers that the other account screens use. then wraps
 * a DefResp request so that its message is shown and a follow-up runs only on success. login sends
 * the credentials, stores the session and the account on success, and routes a refusal to the
 * right screen. SignupActivity, ForgotPasswordActivity and Splash all go through these helpers.
 */
package com.app.wintoss.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.Responsemodel.LoginResp;
import com.app.wintoss.databinding.ActivityLoginBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Pref;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Email and password login, with the ways to sign up and to reset a forgotten password. */
public class LoginActivity extends AppCompatActivity {
    ActivityLoginBinding bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        bind.signin.setOnClickListener(v -> {
            String email = bind.email.getText().toString().trim();
            // The password is sent as typed; only the email is trimmed.
            String password = bind.password.getText().toString();
            if (email.isEmpty() || password.isEmpty()) {
                Toast.makeText(this, "Please enter email and password", Toast.LENGTH_SHORT).show();
                return;
            }
            login(this, email, password);
        });
        bind.tvSignup.setOnClickListener(v -> startActivity(new Intent(this, SignupActivity.class)));
        bind.forgetpas.setOnClickListener(v -> startActivity(new Intent(this, ForgotPasswordActivity.class)));
    }

    /** Shows the reply's message, and on success runs next. */
    static Callback<DefResp> then(Activity activity, Runnable next) {
        return new Callback<DefResp>() {
            @Override
            public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                DefResp body = response.body();
                // The message shows for every reply, refused or not; a reply with no body shows
                // "Request failed" instead.
                Toast.makeText(activity, body != null ? body.getMsg() : "Request failed", Toast.LENGTH_SHORT).show();
                // Success needs all three of an HTTP success, a body and the code "201"; a 200
                // reply with any other code only shows its message.
                if (response.isSuccessful() && body != null && "201".equals(body.getCode()))
                    next.run();
            }

            @Override
            public void onFailure(Call<DefResp> call, Throwable t) {
                // A network failure never runs next.
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * Logs in, stores what the other screens read (App.User, the token, the account and the three
     * balances) and opens MainActivity. A refusal shows the server's message; when the stored
     * account of Splash is refused, the login screen opens.
     */
    static void login(Activity activity, String email, String password) {
        // The request body is a JSON string such as {"email":"…","password":"…"}, built with
        // JsonObject so quotes inside the fields are escaped.
        JsonObject key = new JsonObject();
        key.addProperty("email", email);
        key.addProperty("password", password);
        ApiClient.restAdapter(activity).create(ApiInterface.class).Login(key.toString()).enqueue(new Callback<LoginResp>() {
            @Override
            public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                LoginResp body = response.body();
                if (response.isSuccessful() && body != null && "201".equals(body.getCode())) {
                    Pref pref = new Pref(activity);
                    // The credentials are saved too, so Splash can log in again with them on the
                    // next launch.
                    pref.setData(pref.TOKEN, body.getToken());
                    pref.saveUserData(email, password, "email");
                    // App.User is set before the balances because they are read from it.
                    App.User = body.getUser();
                    pref.UpdateWallet(App.User.getBalance());
                    pref.UpdateUsdtWallet(String.valueOf(App.User.getBalanceUsdt()));
                    // The BDT balance is stored as text, so 3.0 becomes "3.0".
                    pref.setData(pref.WALLETBDT, String.valueOf(App.User.getBalanceBdt()));
                    // Clearing the task drops the splash, login or signup screens, so back does
                    // not return to them.
                    activity.startActivity(new Intent(activity, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    activity.finish();
                } else {
                    Toast.makeText(activity, body != null ? body.getMsg() : "Login failed", Toast.LENGTH_SHORT).show();
                    // From Splash or SignupActivity a refusal opens the login screen; on the login
                    // screen itself the user only sees the message and can try again.
                    if (!(activity instanceof LoginActivity)) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                        activity.finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginResp> call, Throwable t) {
                // There is no navigation here, so a Splash whose relogin cannot reach the server
                // stays on screen.
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
