/*
 * Runs a betting spin wheel: the player picks a wallet (Wincoin, USDT or one of the user's own
 * currencies), enters or taps a stake, and a tap on the wheel centre or the play button places the
 * bet through the REST API. On a "201" reply the balance label is updated, a random wheel position
 * between the configured spin bounds is drawn, and the LuckyWheel is rotated to it. When the wheel
 * reports that it reached its target, the coin value of that slot is sent as the bet result, and
 * that reply drives the balance, the win dialog and re-enabling play. The isPlaying flag, points
 * and the selected-wallet fields are shared across these asynchronous callbacks, and
 * getUserCurrency refills the currency list that the wallet dialog shows.
 */
package com.app.wintoss.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.adapters.UserCurrencyAdapter;
import com.app.wintoss.databinding.ActivitySpinBinding;
import com.app.wintoss.listener.OnItemClickListener;
import com.app.wintoss.luckywheel.LuckyWheel;
import com.app.wintoss.luckywheel.WheelItem;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Const;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpinActivity extends AppCompatActivity {
    LuckyWheel luckyWheel;
    ProgressDialog pb;
    ActivitySpinBinding bind;
    SpinActivity activity;
    Pref pref;
    AlertDialog loading;
    /**
     * True from a placed bet until enableSpin or a countdown finish clears it; it blocks the
     * wheel-centre tap and the back press while a spin is running.
     */
    boolean isPlaying;
    List<WheelItem> wheelItems = new ArrayList<>();
    /**
     * Holds the 1-based wheel position drawn for the current spin, then is overwritten with that
     * slot's coin string once the wheel stops.
     */
    String points;
    CountDownTimer countDownTimer;
    boolean isComplete;
    private ActivityResultLauncher<Intent> activityForResult;

    private final String TAG = "SpinActivity";
    UserCurrencyAdapter adapter;
    List<Currency.Datum> currencyList;
    /**
     * Sent with every bet request; nothing in this class assigns it, so it stays 0 here.
     */
    int selectedHeadOrTails = 0;
    /**
     * Wallet selector used throughout: 0 is Wincoin, 1 is USDT, 2 is an entry from currencyList
     * identified by selectedCurrencyId and selectedCurName.
     */
    int selectedBetType = 0;
    int selectedCurrencyId = 0;
    String selectedCurName = "";
    /**
     * Balance of the chosen custom currency as last read from currencyList, used only for the
     * type-2 labels and the local subtraction after a bet.
     */
    double currentCurrencyBalance = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivitySpinBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        activity = this;
        // Activity-result launchers must be registered before the activity is started, which is
        // why this happens in onCreate; the callback only reads the result code.
        activityForResult = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    result.getResultCode();
                });

        pref = new Pref(activity);
        // Restores the wallet chosen in an earlier session; for type 2 the label and balance are
        // filled in later by getUserCurrency, once the currency list has loaded.
        selectedBetType = pref.getIntData("playwith");
        loading = Fun.loading(activity);
        luckyWheel = findViewById(R.id.luckyWheel);

        pb = new ProgressDialog(activity);
        pb.setMessage(getString(R.string.ad_loading));
        pb.setCancelable(false);

        // Must run after luckyWheel is looked up, since it adds the items to that view.
        prepareWheel();


        // No branch for type 2 here because that currency's balance is only known after the
        // asynchronous currency fetch.
        if (selectedBetType == 0) {
            bind.balanceTxt.setText(pref.getBalance() + " Wincoin");

        } else if (selectedBetType == 1) {
            bind.balanceTxt.setText(pref.getUsdtBalance() + " USDT");
            bind.playWith.setText("USDT");
        }

        currencyList = new ArrayList<>();
        currencyList.clear();

        // The isPlaying guard stops a second bet from being placed while a spin is still turning
        // or awaiting its result.
        bind.spinWheelCenter.setOnClickListener(v -> {
            if (isPlaying) return;
            if (Fun.isConnected(activity)) {
                String amount = bind.betAmount.getText().toString();
                // An empty stake is rejected locally; any other text, numeric or not, is passed to
                // the server unchecked.
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                hideKeyboard();
                ApiInterface apiService = ApiClient.restAdapter(this).create(ApiInterface.class);
                // The stake goes as the raw text from the input, together with the currency id (0
                // unless a custom currency was picked), the wallet type and the fixed heads/tails
                // value.
                Call<DefResp> call2 = apiService.placeSpinBet(amount, selectedCurrencyId, selectedBetType, selectedHeadOrTails);
                call2.enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        // Only a successful HTTP reply whose code is "201" starts a spin; a
                        // non-201 body just shows its message, and a reply with no body does
                        // nothing visible.
                        if (response.isSuccessful() && response.body().getCode().equalsIgnoreCase("201")) {

                            if (selectedBetType == 0) {
                                bind.balanceTxt.setText(response.body().getBalance() + " Wincoin");
                                pref.setIntData("walletbal", response.body().getBalance());
                            } else if (selectedBetType == 1) {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " USDT");
                                pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            } else {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                                // For a custom currency the label uses the server's USDT balance
                                // field with the currency name, and the local remaining balance is
                                // computed from the last known balance minus the stake.
                                double remainingBalance = currentCurrencyBalance - Double.parseDouble(amount);
                            }

                            // Disabling play and setting isPlaying here keeps both spin controls
                            // and the back button locked until betResult's reply or failure calls
                            // enableSpin.
                            bind.play.setEnabled(false);
                            isPlaying = true;
                            Random random = new Random();
                            int minimum = App.AppConfig.getSpinLow();
                            int maximum = App.AppConfig.getSpinHigh();

                            // nextInt needs maximum greater than minimum; with low 1 and high 9,
                            // nextInt(8) yields 0 to 7, so fResult is 1 to 8, and the high bound
                            // itself is never drawn.
                            int fResult = random.nextInt(maximum - minimum) + minimum;

                            points = String.valueOf(fResult);
                            // A drawn 0 is raised to 1 because the reach-target handler reads
                            // Const.spinItems at points minus 1, and 0 would index -1.
                            if (points.equals("0")) {
                                points = String.valueOf(1);
                            }
                            luckyWheel.rotateWheelTo(Integer.parseInt(points));
                        } else if (response.body() != null) {

                            Toast.makeText(SpinActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }


                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(activity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }

        });

        // Same bet flow as the wheel centre, but with no isPlaying check; this control relies on
        // being disabled while a spin is in progress.
        bind.play.setOnClickListener(v -> {
            if (Fun.isConnected(activity)) {
                String amount = bind.betAmount.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                hideKeyboard();
                ApiInterface apiService = ApiClient.restAdapter(this).create(ApiInterface.class);
                Call<DefResp> call2 = apiService.placeSpinBet(amount, selectedCurrencyId, selectedBetType, selectedHeadOrTails);
                call2.enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        if (response.isSuccessful() && response.body().getCode().equalsIgnoreCase("201")) {
                            if (selectedBetType == 0) {
                                bind.balanceTxt.setText(response.body().getBalance() + " Wincoin");
                                pref.setIntData("walletbal", response.body().getBalance());
                            } else if (selectedBetType == 1) {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " USDT");
                                pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            } else {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                                double remainingBalance = currentCurrencyBalance - Double.parseDouble(amount);
                            }

                            bind.play.setEnabled(false);
                            isPlaying = true;
                            Random random = new Random();
                            int minimum = App.AppConfig.getSpinLow();
                            int maximum = App.AppConfig.getSpinHigh();

                            int fResult = random.nextInt(maximum - minimum) + minimum;

                            points = String.valueOf(fResult);
                            if (points.equals("0")) {
                                points = String.valueOf(1);
                            }
                            luckyWheel.rotateWheelTo(Integer.parseInt(points));
                        } else if (response.body() != null) {

                            Toast.makeText(SpinActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(activity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });

        // Called by LuckyWheel when the rotation ends: the 1-based position in points is turned
        // into that slot's coin value, which replaces points and is reported as the bet result.
        luckyWheel.setLuckyWheelReachTheTarget(() -> {
            try {

                // The wheel was filled from Const.spinItems in the same order, so position n maps
                // to element n minus 1; a coin string that is not an integer ends up in the catch
                // below.
                String coins = Const.spinItems.get(Integer.parseInt(points) - 1).getCoin();
                points = coins;
                Log.e("TAG", "onReachTarget: " + points);

                // Waits half a second after the wheel stops before asking the server for the
                // result; the posted runnable runs later, outside this try block.
                new Handler().postDelayed(() -> {
                    isComplete = true;

                    betResult(Integer.parseInt(coins));

                }, 500);
            } catch (Exception e) {
                Log.e("SpinActivity", "onReachTarget: " + e.getMessage().toString());
            }

        });

        bind.back.setOnClickListener(v -> onBackPressed());

        // Each chip overwrites the stake field with a fixed amount rather than adding to it.
        bind.betChip10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("10");
            }
        });
        bind.betChip20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("20");
            }
        });
        bind.betChip50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("50");
            }
        });
        bind.betChip100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("100");
            }
        });
        bind.betChip200.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("200");
            }
        });
        bind.betChip500.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("500");
            }
        });

        bind.betChip1000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.betAmount.setText("1000");
            }
        });

        // Built over the same list that getUserCurrency fills, so notifyDataSetChanged after a
        // fetch refreshes it.
        adapter = new UserCurrencyAdapter(currencyList, this);


        // Loads the user's currencies at start so the wallet dialog has entries and a saved type-2
        // choice can be restored.
        getUserCurrency();

        bind.playWithLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseWalletDialog(SpinActivity.this);
            }
        });


    }

    /**
     * Clears currencyList, then asynchronously appends the server's currencies; for wallet type 2
     * it re-selects the entry whose name matches the saved "playcurrencyname", ignoring case.
     */
    public void getUserCurrency() {
        currencyList.clear();
        ApiInterface apiService = ApiClient.restAdapter(this).create(ApiInterface.class);
        Call<Currency> call2 = apiService.getUserCurrencies();

        call2.enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Currency currency = response.body();
                    currencyList.addAll(currency.getData());
                    adapter.notifyDataSetChanged();

                    // If no name matches, the previous id, name and balance remain as they were
                    // (id 0, empty name on a fresh start).
                    if (selectedBetType == 2) {
                        for (Currency.Datum cur : currencyList) {
                            if (cur.getName().equalsIgnoreCase(pref.getData("playcurrencyname"))) {
                                selectedCurrencyId = cur.getCurrencyId();
                                selectedCurName = cur.getName();
                                currentCurrencyBalance = cur.getBalance();
                                bind.playWith.setText(selectedCurName);
                                bind.balanceTxt.setText(currentCurrencyBalance + " " + selectedCurName);
                            }
                        }
                    }
                }

            }

            // A failed fetch is ignored, leaving currencyList empty after the clear above.
            @Override
            public void onFailure(Call<Currency> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the coin value of the stopped slot, shows the loading dialog until the reply, and on
     * any outcome re-enables spinning.
     */
    public void betResult(int coins) {
        showProgress();
        ApiInterface apiService = ApiClient.restAdapter(this).create(ApiInterface.class);
        Call<DefResp> call2 = apiService.spinBetResult(coins);

        call2.enqueue(new Callback<DefResp>() {
            @Override
            public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                dismissProgress();
                Log.e("BET_RESULT", new Gson().toJson(response.body()));
                if (response.isSuccessful() && response.body() != null) {
                    // Balances and the last-win label change only when the message is "Win" (any
                    // case); otherwise the server message is shown as is in the dialog below.
                    if (response.body().getMsg().equalsIgnoreCase("Win")) {
                        bind.lastWinTxt.setText("" + response.body().getLastWin());
                        if (selectedBetType == 0) {
                            bind.balanceTxt.setText(response.body().getBalance() + " Wincoin");
                            pref.setIntData("walletbal", response.body().getBalance());

                        } else if (selectedBetType == 1) {
                            // USDT values are rounded to two decimals in the default locale, e.g.
                            // 12.3456 becomes "12.35", and that same string is stored in
                            // preferences.
                            bind.balanceTxt.setText(String.format("%.2f", response.body().getBalanceUsdt()) + " USDT");
                            pref.setData("walletbalusdt", String.format("%.2f", response.body().getBalanceUsdt()));
                        }else{
                            bind.balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                        }

                    }
                    // Unlocks play before showing the dialog, so the next bet can start once the
                    // dialog closes.
                    enableSpin();

                    // Refetches currencies so type-2 balances reflect the result.
                    getUserCurrency();
                    // A win shows the localized "you won" text followed by the amount; anything
                    // else shows the server's message.
                    showWinDialog(response.body().getMsg().equalsIgnoreCase("Win") ? getString(R.string.you_won) + " " + response.body().getLastWin() : response.body().getMsg(), SpinActivity.this);

                } else {
                    // An unsuccessful reply or empty body only unlocks play, with no message
                    // shown.
                    enableSpin();
                }
            }

            @Override
            public void onFailure(Call<DefResp> call, Throwable t) {
                dismissProgress();
                enableSpin();
            }
        });
    }

    /**
     * Shows a non-cancelable, untitled overlay with the given text, a coin that pulses, and a
     * flare that turns once; the dialog closes itself when the turn ends or earlier when the
     * holder is tapped.
     */
    public void showWinDialog(String value, Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Android requires window features to be requested before content is set, so this call
        // must stay ahead of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confetti);
        TextView winType = dialog.findViewById(R.id.confetti_textView);
        ImageView animationIV = dialog.findViewById(R.id.confetti_flare);
        winType.setText(value);
        ImageView coinIv = dialog.findViewById(R.id.confetti_iconView);
        coinIv.setImageResource(R.drawable.icon_coin);

        final Animation pulse = null;

        // The 3000 ms linear 360-degree rotation acts as the dialog's timer: its end action
        // dismisses the dialog and applies a fade transition to the activity.
        animationIV.animate()
                .setInterpolator(new LinearInterpolator())
                .setDuration(3000)
                .rotation(360)
                .withEndAction(() -> {
                    if (pulse != null) {
                        pulse.cancel();
                    }
                    dialog.dismiss();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }).start();

        final float growTo = 0.9f;
        // Scales the coin from full size to 90% around its centre and back, repeating forever
        // until the dialog goes away.
        final Animation grow = new ScaleAnimation(1f, growTo, 1f, growTo, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        grow.setRepeatCount(Animation.INFINITE);
        grow.setRepeatMode(Animation.REVERSE);
        grow.setDuration(3000);
        grow.setFillAfter(true);

        coinIv.startAnimation(grow);
        dialog.findViewById(R.id.confetti_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Lets the player switch wallets: tapping the coin or USDT row sets type 0 or 1, and tapping a
     * currency row sets type 2 with that entry's id, name and balance; each choice is saved under
     * "playwith" and closes the dialog.
     */
    public void showChooseWalletDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_all_wallets);

        LinearLayout coinLyt = dialog.findViewById(R.id.coinLyt);
        LinearLayout usdtLyt = dialog.findViewById(R.id.usdtLyt);
        TextView coinBalanceTxt = dialog.findViewById(R.id.coinBalanceTxt);
        TextView usdtBalanceTxt = dialog.findViewById(R.id.usdtBalanceTxt);

        // Shown balances come from preferences, i.e. the values last stored by bet and result
        // replies.
        coinBalanceTxt.setText("" + pref.getBalance());
        usdtBalanceTxt.setText("" + pref.getUsdtBalance());

        coinLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedBetType = 0;
                pref.setIntData("playwith", selectedBetType);
                bind.playWith.setText("Wincoin");
                bind.balanceTxt.setText(pref.getBalance() + " Wincoin");

                dialog.dismiss();
            }
        });
        usdtLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedBetType = 1;
                pref.setIntData("playwith", selectedBetType);
                bind.playWith.setText("USDT");
                bind.balanceTxt.setText(pref.getUsdtBalance() + " USDT");
                dialog.dismiss();
            }
        });

        RecyclerView userCurrenciesRv = dialog.findViewById(R.id.currenciesRvUser);
        userCurrenciesRv.setLayoutManager(new LinearLayoutManager(this));
        // A separate adapter over the shared currencyList, so the dialog shows whatever the last
        // fetch put in the list, possibly an empty list.
        UserCurrencyAdapter adapter = new UserCurrencyAdapter(currencyList, this);
        userCurrenciesRv.setAdapter(adapter);
        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int pos) {
                selectedBetType = 2;
                pref.setIntData("playwith", selectedBetType);
                // The name is saved so getUserCurrency can find the same currency again by name in
                // a later session.
                pref.setData("playcurrencyname", currencyList.get(pos).getName());

                selectedCurrencyId = currencyList.get(pos).getCurrencyId();
                selectedCurName = currencyList.get(pos).getName();
                currentCurrencyBalance = currencyList.get(pos).getBalance();
                bind.playWith.setText(selectedCurName);
                bind.balanceTxt.setText(currencyList.get(pos).getBalance() + " " + selectedCurName);

                dialog.dismiss();
            }
        });


        ImageView dialogButton = dialog.findViewById(R.id.closeBtn);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Builds one wheel slot per Const.spinItems entry, with its parsed colour, a coin bitmap and
     * its coin label; Color.parseColor throws on a colour string it cannot parse.
     */
    private void prepareWheel() {
        for (int i = 0; i < Const.spinItems.size(); i++) {
            wheelItems.add(new WheelItem(Color.parseColor(Const.spinItems.get(i).getColor()), BitmapFactory.decodeResource(getResources(), R.drawable.coin), Const.spinItems.get(i).getCoin()));
        }
        luckyWheel.addWheelItems(wheelItems);

    }

    /**
     * Sends points with action 1 to the generic endpoint; on a "201" reply it stores the new
     * wallet balance and spin limit, shows the message, and starts the cooldown for the returned
     * interval in seconds.
     */
    void creditPoints() {
        Log.e(TAG, "creditPoints: " + points);
        showProgress();

        ApiClient.restAdapter(activity).create(ApiInterface.class).api(Fun.apiData(points, 1, 0)).enqueue(new Callback<DefResp>() {
            @Override
            public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                dismissProgress();
                // isPlaying is cleared on any reply, but play is re-enabled only on failure or
                // when the cooldown finishes.
                isPlaying = false;
                if (response.isSuccessful() && response.body().getCode().equals("201")) {
                    pref.UpdateWallet(response.body().getBalance());
                    Const.SPIN_LIMIT = response.body().getLimit();
                    Toast.makeText(activity, "+" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    startCount(response.body().getInterval());
                } else if (response.body() != null) {
                    Toast.makeText(activity, "+" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    isPlaying = false;
                }
            }

            @Override
            public void onFailure(Call<DefResp> call, Throwable t) {
                Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                dismissProgress();
                enableSpin();
            }
        });
    }

    /**
     * Asks the server for the spin limit (action 2, points "0") only when the stored limit is zero
     * or below; a "201" reply stores the new limit and clears isPlaying.
     */
    void getlimit() {
        if (Const.SPIN_LIMIT <= 0) {
            ApiClient.restAdapter(activity).create(ApiInterface.class).api(Fun.apiData("0", 2, 0)).enqueue(new Callback<DefResp>() {
                @Override
                public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                    if (response.isSuccessful() && response.body().getCode().equals("201")) {
                        Const.SPIN_LIMIT = response.body().getLimit();
                        isPlaying = false;
                    }
                }

                @Override
                public void onFailure(Call<DefResp> call, Throwable t) {
                    Toast.makeText(activity, "" + t.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });
        }
    }


    void startCount(int time) {

        // Duration is the interval in seconds times 1000, ticking every second; for example 30
        // gives a 30000 ms countdown with roughly 30 ticks.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                long secondsLeft = millisUntilFinished / 1000;
                // Each tick only resets the play button to full opacity; secondsLeft is computed
                // but not shown.
                bind.play.setAlpha(1);

            }


            @Override
            public void onFinish() {
                isPlaying = false;
                // When the cooldown ends with no spins left, play stays disabled and is dimmed to
                // 10% opacity; otherwise it is enabled again.
                if (Const.SPIN_LIMIT <= 0) {
                    bind.play.setEnabled(false);
                    bind.play.setAlpha(0.1f);
                } else {
                    enableSpin();
                }
            }
        }.start();

    }

    /**
     * The single place that unlocks play after a result, a failed request or a finished cooldown.
     */
    private void enableSpin() {
        bind.play.setEnabled(true);
        isPlaying = false;
    }

    @Override
    public void onBackPressed() {
        // Leaving is refused while a spin is active so a result in flight is not abandoned.
        if (isPlaying) {
            Toast.makeText(activity, "Please wait for Complete Spin", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            super.onBackPressed();
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }

    void showProgress() {
        // The isShowing checks make repeated show and dismiss calls harmless when requests
        // overlap.
        if (!loading.isShowing()) loading.show();
    }

    void dismissProgress() {
        if (loading.isShowing()) loading.dismiss();
    }


    public void hideKeyboard() {
        // Check if no view has focus:
        View view = getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
