/*
 * Hosts the app's main screen: a drawer, an app bar with the user's name, a coin count and two
 * currency balances, a bottom bar of tabs, and one fragment container. The container is swapped
 * between the home, leaderboard, deposit, withdraw and wallet fragments. onCreate must build the
 * view binding and Pref before initNav, because initNav reads both to fill the header and wire
 * every drawer row. Each navigation path replaces the container's fragment, then repaints the
 * drawer rows and bottom-bar tabs so the chosen ones carry a gradient and the rest are
 * transparent. The drawer's rewards row asks the server for a daily reward and stores the returned
 * balance in Pref. The language sheet saves a language code and starts Splash.
 */
package com.app.wintoss.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.account.InviteActivity;
import com.app.wintoss.account.NotificationActivity;
import com.app.wintoss.account.Profile;
import com.app.wintoss.databinding.ActivityMainBinding;
import com.app.wintoss.databinding.LayoutAlertBinding;
import com.app.wintoss.databinding.LayoutLanguageBinding;
import com.app.wintoss.databinding.NavHeaderMainBinding;
import com.app.wintoss.fragments.DepositFragment;
import com.app.wintoss.fragments.HomeFragment;
import com.app.wintoss.fragments.LeaderboardFragment;
import com.app.wintoss.fragments.WalletFragment;
import com.app.wintoss.fragments.WithdrawFragment;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.restApi.WebApi;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import im.crisp.client.ChatActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    /**
     * Binding of the drawer header. It is inflated in initNav rather than taken from the layout,
     * so it stays null until initNav has run, and the public tab methods at the end rely on that
     * having happened.
     */
    NavHeaderMainBinding navbar;
    ActivityMainBinding bind;
    /**
     * alert is built in onCreate by Fun.Alerts from lytAlert, so lytAlert has to be inflated
     * first.
     */
    AlertDialog alert, banner_dialog;
    Activity activity;
    /**
     * Set on the first Back press and cleared by a task posted 2000 ms later; a second press while
     * it is still true closes the task.
     */
    boolean doubleBackToExitPressedOnce = false;
    /**
     * Non-cancelable progress dialog that covers the one-second pause before the daily-reward
     * request is sent.
     */
    ProgressDialog pb;
    BottomSheetDialog bottomSheetDialog;
    LayoutLanguageBinding langBind;
    LayoutAlertBinding lytAlert;
    Pref pref;

    /**
     * Set true just before the daily-reward request is sent and set false only when that request
     * returns code "201"; every other outcome leaves it true.
     */
    private boolean isComplete;
    /**
     * Assigned in inAppReview and read again inside its completion listener to launch the flow
     * with the ReviewInfo that listener received.
     */
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any bind view is touched further
        // down.
        bind = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        activity = this;
        // Pref takes the activity as its context, so activity is assigned first; initNav reads the
        // balances from this pref.
        pref = new Pref(activity);
        lytAlert = LayoutAlertBinding.inflate(getLayoutInflater());
        alert = Fun.Alerts(activity, lytAlert);

        pb = new ProgressDialog(activity);
        pb.setMessage(getString(R.string.ad_loading));
        pb.setCancelable(false);
        // initNav runs after pb and pref exist: its header text reads pref at once, and its
        // rewards listener later shows pb.
        initNav();
        taskAvailablity();

        // Opens the language sheet; picking a language there restarts the app at Splash.
        bind.appbar.changeLanguage.setOnClickListener(v -> {
            chooseLang();
        });

        bind.appbar.menu.setOnClickListener(v -> bind.drawerLayout.openDrawer(Gravity.START));

        bind.appbar.lytNoti.setOnClickListener(v -> startActivity(new Intent(activity, NotificationActivity.class)));

        // Replace, not add: on a recreated activity the restored fragment in containerView is
        // swapped for a fresh HomeFragment, so only one fragment sits there. No back-stack entry
        // is added, so Back reaches onBackPressed instead of popping fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new HomeFragment()).commit();
    }

    private void taskAvailablity() {
    }

    private void initNav() {
        // Every menu item falls through to default, so any selection only closes the drawer;
        // returning true marks the item as selected.
        bind.navView.setNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                default:
                    break;
            }
            bind.drawerLayout.closeDrawer(Gravity.START);
            return true;
        });
        // The header is inflated and added in code, so navbar is the binding of that added header
        // view.
        navbar = NavHeaderMainBinding.inflate(getLayoutInflater());
        bind.navView.addHeaderView(navbar.getRoot());
        // The concatenation turns the name into a String; a null name shows as the text "null".
        bind.appbar.tvName.setText(App.User.getName() + "");
        bind.appbar.tvcoin.setText(String.valueOf(pref.getBalance()));

        // Stored balances are strings parsed to double and printed with two decimals, so "7.5"
        // becomes "7.50" and "3" becomes "3.00". A non-numeric string makes parseDouble throw.
        // String.format uses the JVM default locale, so the decimal separator follows that locale
        // and may be a comma.
        String usdtbal = String.format("%.2f", Double.parseDouble(pref.getUsdtBalance()));
        bind.appbar.tvcurrency.setText(usdtbal);
        String bdtbal = String.format("%.2f", Double.parseDouble(pref.getBdtBalance()));
        bind.appbar.tvBdtcurrency.setText(bdtbal);
        navbar.closeDrawer.setOnClickListener(v -> bind.drawerLayout.closeDrawer(Gravity.START));
        // A profile value containing "http" is loaded as a full URL. Any other non-null value is
        // treated as a path and prefixed with WebApi.Api.IMAGES, so "u1.png" becomes IMAGES +
        // "u1.png". A null profile loads nothing and leaves the view as it is.
        if (App.User.getProfile() != null && App.User.getProfile().contains("http"))
            Glide.with(activity).load(App.User.getProfile()).placeholder(R.drawable.user).into(bind.appbar.ic);
        else if (App.User.getProfile() != null)
            Glide.with(activity).load(WebApi.Api.IMAGES+App.User.getProfile()).placeholder(R.drawable.user).into(bind.appbar.ic);
        bind.appbar.ic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, Profile.class));
            }
        });
        navbar.lytRewards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown first and dismissed inside the posted task, so it stays up
                // for the 1000 ms delay. isComplete is set before the request starts.
                pb.show();
                // new Handler() binds to the looper of the calling thread, here the main thread
                // running the click, so the delayed task also runs there and may touch views.
                new Handler().postDelayed(() -> {
                    pb.dismiss();
                    isComplete = true;
                    creditDailyReward();
                }, 1000);
            }
        });

        navbar.lytHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new HomeFragment()).commit();
                // Each navigation handler repaints all six drawer rows and all five bottom-bar
                // tabs, so exactly one row and one tab carry a gradient. A row added to the drawer
                // has to be added to every handler and to the public tab methods below, or it
                // keeps a stale highlight.
                navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
                navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
                navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
                navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
                navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
                navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
                bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
                bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
                bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
                bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
                bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
                bind.drawerLayout.closeDrawer(Gravity.START);
            }
        });

        // Invite opens a separate activity instead of a fragment and leaves the container's
        // fragment unchanged. It highlights the invite row in the drawer; in the bottom bar, whose
        // five tabs include none for invite, it highlights the main tab.
        navbar.lytReferearn.setOnClickListener(v -> {
            startActivity(new Intent(activity, InviteActivity.class));
            navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
            navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
            bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.drawerLayout.closeDrawer(Gravity.START);
        });
        // Leaderboard: replaces the fragment and highlights the leaderboard row and the board tab.
        navbar.lytLeaderboard.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new LeaderboardFragment()).commit();
            navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
            navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
            bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.drawerLayout.closeDrawer(Gravity.START);
        });

        // Deposit: replaces the fragment and highlights the deposit row and deposit tab.
        navbar.lytDeposit.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new DepositFragment()).commit();
            navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
            navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
            bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.drawerLayout.closeDrawer(Gravity.START);
        });

        // Cashout maps to WithdrawFragment and highlights the cashout row together with the
        // withdraw tab.
        navbar.lytCashout.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new WithdrawFragment()).commit();
            navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
            navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
            bind.drawerLayout.closeDrawer(Gravity.START);
        });

        // Same repaint as the other handlers. Only the order of the setBackground calls differs,
        // and the result is the same because each view is set exactly once.
        navbar.lytWallet.setOnClickListener(v -> {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new WalletFragment()).commit();
            navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
            navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
            bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
            bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
            bind.drawerLayout.closeDrawer(Gravity.START);
        });

        // The drawer is closed, then the policy address from App.AppConfig is opened through
        // Fun.launchCustomTabs.
        navbar.lytPolicy.setOnClickListener(v -> {
            bind.drawerLayout.closeDrawer(Gravity.START);
            Fun.launchCustomTabs(activity, App.AppConfig.getPrivacy_policy());
        });

        // Support opens the Crisp chat activity; inside the lambda, this is the enclosing
        // activity, so it serves as the Intent context.
        navbar.lytSupport.setOnClickListener(v -> {
            bind.drawerLayout.closeDrawer(Gravity.START);
            Intent intent = new Intent(this, ChatActivity.class);
            startActivity(intent);
        });
    }

    @Override
    protected void onPostResume() {
        // The unread count is read from Pref key "noti" on each resume. Any exception is
        // swallowed, and the badge then keeps its previous text.
        try {
            bind.appbar.noticount.setText(String.valueOf(pref.getIntData("noti")));
        } catch (Exception e) {

        }

        super.onPostResume();
    }

    private void creditDailyReward() {
        // A new Retrofit service is built on every call from ApiClient.restAdapter, and enqueue
        // sends the request asynchronously. On Android, Retrofit delivers both callbacks on the
        // main thread, so the Toasts and the Pref write below run there.
        ApiInterface api = ApiClient.restAdapter(activity).create(ApiInterface.class);
        // Fun.apiData builds the request body sent to the single api endpoint. Its arguments are passed
        // as given.
        Call<DefResp> resp = api.api(Fun.apiData("", 0, 0));
        resp.enqueue(new Callback<DefResp>() {
            @Override
            public void onResponse(Call<DefResp> call, Response<DefResp> responses) {
                // Only a successful HTTP response whose code is the string "201" counts as a
                // credit. Only then is isComplete cleared and the returned balance written to
                // Pref. Any other body just shows its message, and a network failure shows its
                // error.
                if (responses.isSuccessful() && responses.body().getCode().equals("201")) {
                    Toast.makeText(activity, "" + responses.body().getMsg(), Toast.LENGTH_SHORT).show();
                    isComplete = false;
                    // The server's balance replaces the stored one through Pref.UpdateWallet; this
                    // method does not itself update the app bar text that initNav filled in.
                    pref.UpdateWallet(responses.body().getBalance());
                } else if (responses.body() != null)
                    Toast.makeText(activity, "" + responses.body().getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<DefResp> call, Throwable t) {
                // t.getMessage() can be null; prefixing "" turns that into the text "null" instead
                // of passing null to makeText.
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {

        // Second press within 2000 ms: finishAndRemoveTask closes the activity and removes its
        // task from recents, then super.onBackPressed runs the normal back handling.
        if (doubleBackToExitPressedOnce) {
            finishAndRemoveTask();
            super.onBackPressed();
            return;
        }
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Press BACK again to exit", Toast.LENGTH_SHORT).show();
        // The reset is posted on the main looper. Pressing Back, waiting more than 2000 ms and
        // pressing again therefore shows the toast a second time instead of exiting.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    private void chooseLang() {
        // A new sheet and binding are created on each call and replace the previous fields, so the
        // listeners below always refer to the sheet now shown.
        bottomSheetDialog = new BottomSheetDialog(activity);
        langBind = LayoutLanguageBinding.inflate(getLayoutInflater());
        bottomSheetDialog.setContentView(langBind.getRoot());
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        bottomSheetDialog.show();

        // Each language button dismisses the sheet before setLocale starts Splash, so the sheet is
        // closed by the time Splash opens.
        langBind.en.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            setLocale("en");
        });
        langBind.hi.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            setLocale("hi");
        });
        langBind.tr.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            setLocale("tr");
        });
        langBind.es.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
            setLocale("es");
        });

        // Close stores "en" as the selected language without calling setLocale. The current
        // resources keep their locale while the saved choice becomes English.
        langBind.close.setOnClickListener(v -> {
            pref.setData("SELECTED_LANGUAGE", "en");
            bottomSheetDialog.dismiss();
        });
    }

    public void setLocale(String lang) {

        // The Locale is built from the bare code, so "tr" gives a language-only Locale with no
        // country.
        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // Writing conf.locale and calling updateConfiguration changes this Resources object in
        // place. Later string lookups through it use the new language, but views already on screen
        // keep their text.
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        // The code is saved under SELECTED_LANGUAGE, the same key the close button writes.
        pref.setData("SELECTED_LANGUAGE", lang);

        // Splash is started while this activity stays in the back stack; nothing here finishes it.
        Intent refresh = new Intent(activity, Splash.class);
        startActivity(refresh);

    }

    void inAppReview() {
        // The Play review flow has two steps: requestReviewFlow yields a ReviewInfo, which
        // launchReviewFlow then needs. If the first task fails nothing is shown, and the empty
        // listener ignores the outcome of the second.
        reviewManager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(infoTask -> {
            if (infoTask.isSuccessful()) {
                ReviewInfo reviewInfo = infoTask.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(flowTask -> {

                });
            }
        });
    }

    /**
     * Public, void, with one View parameter: the form the android:onClick layout attribute calls.
     * Unlike the drawer handlers, these tab methods do not close the drawer. This one highlights
     * the leaderboard row and board tab.
     */
    public void leaderboard(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new LeaderboardFragment()).commit();
        navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
        navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
        bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
    }

    /**
     * Tab method for deposit, with the same repaint pattern, highlighting the deposit row and
     * deposit tab; it needs navbar, so initNav must already have run.
     */
    public void deposit(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new DepositFragment()).commit();
        navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
        navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
        bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
    }

    /**
     * Tab method for the wallet: swaps in WalletFragment and highlights the wallet row and wallet
     * tab.
     */
    public void wallet(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new WalletFragment()).commit();
        navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
        bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
        bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
    }

    /**
     * Tab method for cashout: swaps in WithdrawFragment and highlights the cashout row and
     * withdraw tab.
     */
    public void cashout(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new WithdrawFragment()).commit();
        navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
        navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
    }

    /**
     * Tab method for home: swaps in a fresh HomeFragment, the same one onCreate shows first, and
     * highlights the home row and main tab.
     */
    public void home(View view) {
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new HomeFragment()).commit();
        navbar.lytReferearn.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytHome.setBackground(getResources().getDrawable(R.drawable.nav_gradient_bg));
        navbar.lytLeaderboard.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytCashout.setBackground(getResources().getDrawable(R.drawable.transparent));
        navbar.lytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytMain.setBackground(getResources().getDrawable(R.drawable.nav_main_gradient_bg));
        bind.bottomLytBoard.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytDeposit.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWallet.setBackground(getResources().getDrawable(R.drawable.transparent));
        bind.bottomLytWithdraw.setBackground(getResources().getDrawable(R.drawable.transparent));
    }
}
