/*
 * Runs a coin-toss betting screen: the player picks heads or tails, an amount and a wallet, and
 * the toss button sends the bet to the server before the coin animates. onCreate binds the views,
 * restores the wallet choice from Pref, starts the currency fetch and calls restCoinView, which
 * builds one to three ClickCoin views whose completion listeners update local head and tail
 * tallies. Only coin1's listener reports the landed side through betResult, whose reply updates
 * balances, refreshes currencies through getUserCurrency and shows the confetti dialog.
 * selectedBetType, selectedCurrencyId and selectedHeadOrTails are shared by the toss handler, the
 * wallet dialog and the network callbacks. Between onResume and onStop the coins are registered as
 * accelerometer listeners.
 */
package com.app.wintoss.cointoss;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.adapters.UserCurrencyAdapter;
import com.app.wintoss.listener.OnItemClickListener;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Pref;
import com.google.gson.Gson;
import com.pixplicity.easyprefs.library.Prefs;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FilpComplateListner, but each coin is given its own anonymous listener, so the
 * activity's own onFilpDone is never the one that settles a bet.
 */
public class FlipActivity extends AppCompatActivity implements FilpComplateListner {

    public static boolean isStart = true;

    /**
     * Starts at 3, but onCreate sets it to 1 and restCoinView then overwrites it from the
     * keyRbCoins preference, so the live value is the configured coin count.
     */
    int coincount = 3;

    /**
     * Built by restCoinView; coin1 is the coin the toss button starts and the only one whose
     * landing is sent to the server.
     */
    public ClickCoin coin1;
    public ClickCoin coin2;
    public ClickCoin coin3;

    RelativeLayout frontLyt;
    RelativeLayout swingLyt;
    RelativeLayout rl1, rl2, rl3;
    RelativeLayout betChip10, betChip20, betChip50, betChip100, betChip200, betChip500, betChip1000;
    ImageView headTailLogo;
    EditText amountEditText;
    TextView lastWinTxt;

    TextView playWith;
    RelativeLayout playWithLyt;
    TextView balanceTxt;
    Spinner spinner;

    List<Currency.Datum> currencyList;
    UserCurrencyAdapter adapter;


    ImageView iv_back;

    /**
     * Obtained in onCreate and used by onResume and onStop to attach and detach the coins as
     * accelerometer listeners.
     */
    private SensorManager manager;


    String firstResult = "";

    /**
     * coin1 stays null until restCoinView has run in onCreate, so any call must come after that.
     */
    public void flipCoin(int result) {
        coin1.setCoin(result, 1);
    }

    /**
     * When true, the toss button forwards raw touch events to coin1 instead of placing a bet, and
     * restCoinView uses the single-coin layout.
     */
    boolean isTestingLuck = false;
    int luckscore = 0;


    /**
     * 0 means heads and 1 means tails, as set by the betHead and betTails listeners and sent as
     * the last argument of placeBet.
     */
    int selectedHeadOrTails = 0;
    int selectedBetType = 0; //0 - wincoin, 1 - usdt, 2 - other
    /**
     * Filled only when a listed currency is chosen, either in the wallet dialog or when
     * getUserCurrency matches the saved name; it is sent with every placeBet call whatever the bet
     * type.
     */
    int selectedCurrencyId = 0;
    String selectedCurName = "";
    /**
     * Balance of the chosen listed currency as reported by the currency list; balanceTxt shows it
     * for bet type 2.
     */
    double currentCurrencyBalance = 0.0;

    /**
     * Plays a one-shot pattern (wait 100 ms, vibrate 200 ms, -1 for no repeat) and then issues a
     * plain vibration lasting time milliseconds.
     */
    public void vibrateDevice(int time) {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{100, 200}, -1);
        vibrator.vibrate(time);
    }

    /**
     * Holds the stored wallet choice and cached balances; it is created right after setContentView
     * because nearly every handler below reads it.
     */
    Pref pref;


    /**
     * Only delegates to the persistable variant and saves nothing extra, so the wallet choice
     * comes back from Pref in onCreate rather than from a bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The status bar flags and colour are applied before super.onCreate and setContentView, so
        // the layout is laid out under a transparent status bar.
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip);

        overridePendingTransition(R.anim.enter, R.anim.exit);

        pref = new Pref(this);
        // Restores the wallet chosen last time, which the wallet dialog saves under playwith.
        selectedBetType = pref.getIntData("playwith");

        amountEditText = findViewById(R.id.betAmount);
        balanceTxt = findViewById(R.id.balanceTxt);
        lastWinTxt = findViewById(R.id.lastWinTxt);

        currencyList = new ArrayList<>();
        currencyList.clear();

        playWithLyt = findViewById(R.id.playWithLyt);
        playWith = findViewById(R.id.playWith);

        frontLyt = findViewById(R.id.frontLyt);
        swingLyt = findViewById(R.id.swingLyt);

        betChip10 = findViewById(R.id.betChip10);
        betChip20 = findViewById(R.id.betChip20);
        betChip50 = findViewById(R.id.betChip50);
        betChip100 = findViewById(R.id.betChip100);
        betChip200 = findViewById(R.id.betChip200);
        betChip500 = findViewById(R.id.betChip500);
        betChip1000 = findViewById(R.id.betChip1000);

        headTailLogo = findViewById(R.id.headTailLogo);

        // Only types 0 and 1 get text here; for type 2, balanceTxt and playWith are filled later
        // in getUserCurrency's callback, once the currency list has arrived.
        if (selectedBetType == 0){
            balanceTxt.setText(pref.getBalance() + " Wincoin");
        }else if (selectedBetType == 1){
            balanceTxt.setText(pref.getUsdtBalance() + " USDT");
            playWith.setText("USDT");
        }

        // Each chip replaces the amount field with a fixed value; the toss handler reads it back
        // as text, so tapping 50 and then tossing sends "50".
        betChip10.setOnClickListener(v -> {
            amountEditText.setText("10");
        });

        betChip20.setOnClickListener(v -> {
            amountEditText.setText("20");
        });

        betChip50.setOnClickListener(v -> {
            amountEditText.setText("50");
        });

        betChip100.setOnClickListener(v -> {
            amountEditText.setText("100");
        });

        betChip200.setOnClickListener(v -> {
            amountEditText.setText("200");
        });

        betChip500.setOnClickListener(v -> {
            amountEditText.setText("500");
        });

        betChip1000.setOnClickListener(v -> {
            amountEditText.setText("1000");
        });

        // Created before getUserCurrency runs because that callback calls notifyDataSetChanged on
        // it.
        adapter = new UserCurrencyAdapter(currencyList, FlipActivity.this);
        getUserCurrency();

        playWithLyt.setOnClickListener(v -> {
            showChooseWalletDialog(this);
        });

        rl1 = findViewById(R.id.rl1);
        rl2 = findViewById(R.id.rl2);
        rl3 = findViewById(R.id.rl3);

        iv_back = findViewById(R.id.iv_back);

        // restCoinView overrides this again from keyRbCoins; this value only decides the coinSize
        // chosen just below.
        coincount = 1;

        iv_back.bringToFront();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        float coinSize = 22;

        if (coincount == 3) {
            coinSize = 18;
        } else if (coincount == 2) {
            coinSize = 20;
        }


        // The display height is read here, and the sensor manager is fetched so that onResume can
        // register the coins.
        DisplayMetrics display = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(display);
        manager = (SensorManager) getSystemService(SENSOR_SERVICE);
        int height = display.heightPixels;

        // Stores the coin name using CoinList.selectedIndex as it stands before the next line
        // reassigns it from the lastCoin preference.
        Prefs.putString(AppConstance.coinName, "1 " + CoinList.list.get(CoinList.selectedIndex).getCent());

        CoinList.selectedIndex = CoinList.findCoinIndex(Prefs.getString(AppConstance.lastCoin, ""));

        // The coin type is chosen by substring: a lastCoin value containing custom in any case
        // wins over color, and anything else, including an empty value, falls back to default.
        if (Prefs.getString(AppConstance.lastCoin, "").toLowerCase().contains("custom")) {
            CoinList.currantcointype = "custom";
        } else if (Prefs.getString(AppConstance.lastCoin, "").toLowerCase().contains("color")) {
            CoinList.currantcointype = "color";
        } else
            CoinList.currantcointype = "default";

        // isTestingLuck is cleared before restCoinView, so the coins are built from the keyRbCoins
        // count rather than from the single-coin luck layout.
        isTestingLuck = false;
        restCoinView();

        // App.selectedBetType mirrors the heads or tails choice (0 heads, 1 tails), not the wallet
        // type that this class keeps in selectedBetType.
        App.selectedBetType = selectedHeadOrTails;
        // Heads highlights the heads tab, dims tails and puts the head image on the logo; the
        // tails listener below does the mirror image.
        findViewById(R.id.betHead).setOnClickListener(v -> {
            selectedHeadOrTails = 0;
            App.selectedBetType = 0;
            ((TextView) findViewById(R.id.betHeadext)).setTextColor(getResources().getColor(R.color.white));
            ((TextView) findViewById(R.id.betTailsText)).setTextColor(getResources().getColor(R.color.card_color));
            ((RelativeLayout) findViewById(R.id.betHead)).setBackgroundResource(R.drawable.custom_thumb);
            ((RelativeLayout) findViewById(R.id.betTails)).setBackgroundResource(R.drawable.transparent);

            headTailLogo.setImageDrawable(getResources().getDrawable(R.drawable.coin_head));
        });

        findViewById(R.id.betTails).setOnClickListener(v -> {
            selectedHeadOrTails = 1;
            App.selectedBetType = 1;
            ((TextView) findViewById(R.id.betHeadext)).setTextColor(getResources().getColor(R.color.card_color));
            ((TextView) findViewById(R.id.betTailsText)).setTextColor(getResources().getColor(R.color.white));
            ((RelativeLayout) findViewById(R.id.betTails)).setBackgroundResource(R.drawable.custom_thumb);
            ((RelativeLayout) findViewById(R.id.betHead)).setBackgroundResource(R.drawable.transparent);

            headTailLogo.setImageDrawable(getResources().getDrawable(R.drawable.coin_tails));
        });

        ((ImageView) findViewById(R.id.tossBtn)).setOnTouchListener((v, event) -> {

            Log.w("onTouch", "........ll_coinview");
            // In luck mode the raw touch goes to coin1, so the coin handles the gesture itself and
            // no bet is placed.
            if (isTestingLuck) {
                coin1.dispatchTouchEvent(event);
            } else if (coincount >= 1 && !(coin1 == null)) {
                // Returning true for ACTION_DOWN and moves keeps this listener receiving the
                // gesture, so the bet is placed only once, on ACTION_UP.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }else {
                    String amt = amountEditText.getText().toString();

                    // An empty amount returns false without contacting the server; any other text
                    // goes to placeBet unchanged, because no number check is done here.
                    if (TextUtils.isEmpty(amt)) {
                        Toast.makeText(FlipActivity.this, "Please enter amount", Toast.LENGTH_SHORT).show();
                        return false;
                    }

                    hideKeyboard();
                    // The bet is placed on the server first, and the coin starts flipping only
                    // when the reply code is 201, so a rejected bet never animates.
                    ApiClient.restAdapter(FlipActivity.this).create(ApiInterface.class)
                            .placeBet(amt, selectedCurrencyId, selectedBetType, selectedHeadOrTails)
                            .enqueue(new Callback<DefResp>() {
                                @Override
                                public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                                    Log.e("BET_PLACE", new Gson().toJson(response.body()));
                                    if (response.isSuccessful() && response.body().getCode().equalsIgnoreCase("201")) {

                                        // The reply's balance is shown and cached in Pref under
                                        // the key that matches the wallet: walletbal for Wincoin,
                                        // and walletbalusdt, stored as text, for USDT; other
                                        // currencies are only displayed.
                                        if (selectedBetType == 0){
                                            balanceTxt.setText(response.body().getBalance() + " Wincoin");
                                            pref.setIntData("walletbal", response.body().getBalance());
                                        }else if (selectedBetType == 1){
                                            balanceTxt.setText(response.body().getBalanceUsdt() + " USDT");
                                            pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                                        }else {
                                            balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                                            double currencyBalance = currentCurrencyBalance;
                                            Double.parseDouble(amt);
                                        }

                                        // Keeps the server's data1 in the shared App field before
                                        // the flip starts.
                                        App.currentBetResult=response.body().getData1();

                                        // Swaps the betting panel for the swinging coin view;
                                        // coin1's completion listener swaps them back.
                                        frontLyt.setVisibility(View.GONE);
                                        swingLyt.setVisibility(View.VISIBLE);
                                        coin1.startFlip(0);
                                    } else if (response.body() != null) {
                                        Toast.makeText(FlipActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<DefResp> call, Throwable t) {
                                    // A network or parsing failure only shows a toast; the balance
                                    // and the coin are left untouched.
                                    Toast.makeText(FlipActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            });

                }

            } else if (coincount != 1 && coincount >= 2 && !(coin2 == null)) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }

                coin2.startFlip(0);
            } else if (coincount != 1 && coincount <= 3 && !(coin3 == null)) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }

                coin3.startFlip(0);
            }
            return true;
        });

    }



    /**
     * Tallies outcomes in Prefs: heads increments Head_Count and tails increments Tail_Count, each
     * counting from 0 when absent; for example, Tail_Count 4 becomes 5 after a tails landing.
     */
    public void updateHradTailCount(boolean isTails) {

        if (!isTails) {
            try {
                Prefs.putInt(AppConstance.Head_Count, Prefs.getInt(AppConstance.Head_Count, 0) + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Prefs.putInt(AppConstance.Tail_Count, Prefs.getInt(AppConstance.Tail_Count, 0) + 1);
        }
    }

    @Override
    protected void onDestroy() {
        // Writes 0, the Wincoin type in this class's numbering, under PLAY_WITH before the
        // activity is torn down.
        pref.setIntData(pref.PLAY_WITH, 0);
        super.onDestroy();
    }


    @Override
    public void onResume() {
        Log.w("Last coiin:", Prefs.getString(AppConstance.lastCoin, "default"));
        // Shake-to-flip is on unless keyShake is stored as false. coin1 is registered without a
        // null check because restCoinView in onCreate has already built it, while coin2 and coin3
        // exist only for two or three coins.
        if (Prefs.getBoolean(AppConstance.keyShake, true)) {
            manager.registerListener(coin1, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            if (coincount >= 2 && !(coin2 == null)) {
                manager.registerListener(coin2, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            }
            if (coincount >= 3 && !(coin3 == null)) {
                manager.registerListener(coin3, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
    }


    @Override
    public void onStop() {
        // Unregisters the same coins that onResume registered; any exception is swallowed, so
        // super.onStop always runs.
        try {
            if (manager != null) {
                manager.unregisterListener(coin1);
            }
            if (coincount >= 2 && !(coin2 == null)) {
                manager.unregisterListener(coin2);
            }
            if (coincount >= 3 && !(coin3 == null)) {
                manager.unregisterListener(coin3);
            }
        } catch (Exception ignored) {
        }
        super.onStop();
    }


    @Override
    public void onBackPressed() {
        try {
            // Returns to MainActivity with CLEAR_TOP, which brings an existing instance forward
            // and clears the activities above it, then finishes this screen with a slide
            // transition.
            Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            FlipActivity.this.finish();
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            super.onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Rebuilds the coin views: luck mode keeps one coin, otherwise the count comes from keyRbCoins
     * and one to three coins are created. It must run after rl1 to rl3 are bound and before
     * onResume registers coin1.
     */
    public void restCoinView() {


        // Luck mode rebuilds coin1 only when more than one coin was shown; with a single coin the
        // existing views stay as they are.
        if (isTestingLuck) {
            isTestingLuck = true;
            luckscore = 0;
            rl1.setVisibility(View.VISIBLE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            if (coincount > 1) {
                coincount = 1;

                try {
                    rl1.removeAllViews();
                    coin1 = null;
                    // This luck-mode coin settles the bet through betResult but, unlike the normal
                    // coin1, does not restore frontLyt and swingLyt.
                    coin1 =
                            new ClickCoin(this,
                                    CoinList.selectedIndex, new FilpComplateListner() {
                                @Override
                                public void onFilpDone(final boolean isTails) {
                                    try {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                updateHradTailCount(isTails);

                                                if (isTails) {
                                                    betResult(1);
                                                } else {
                                                    betResult(0);
                                                }

                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            },  coincount);

                    rl1.addView(coin1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } else {
            isTestingLuck = false;
            luckscore = 0;
            // keyRbCoins is stored as text and defaults to "1"; a value that is not an integer
            // makes parseInt throw NumberFormatException. For example, "2" shows rl1 and rl2,
            // hides rl3 and builds coin1 and coin2.
            coincount = Integer.parseInt(Prefs.getString(AppConstance.keyRbCoins, "1"));

            if (coincount == 3) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
            } else if (coincount == 2) {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.GONE);
            } else {
                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
            }
            // Old coins are dropped and their containers emptied before the new ones are built.
            coin1 = null;
            coin2 = null;
            coin3 = null;

            rl1.removeAllViews();
            rl2.removeAllViews();
            rl3.removeAllViews();

            // coin1 goes into ll_coinview rather than rl1, which was just emptied; it is the coin
            // the toss button drives.
            if (coin1 == null) {
                coin1 =
                        new ClickCoin(this,
                                CoinList.selectedIndex, new FilpComplateListner() {
                            @Override
                            public void onFilpDone(final boolean isTails) {
                                try {
                                    // runOnUiThread makes sure the view and dialog work triggered
                                    // below happens on the UI thread, whatever thread ClickCoin
                                    // reports from.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            updateHradTailCount(isTails);

                                            // Tails reports 1 and heads reports 0 to the server,
                                            // the same encoding as selectedHeadOrTails.
                                            if (isTails) {
                                                betResult(1);
                                            } else {
                                                betResult(0);
                                            }

                                            // Undoes the panel swap that was made when the bet was
                                            // accepted.
                                            frontLyt.setVisibility(View.VISIBLE);
                                            swingLyt.setVisibility(View.GONE);

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, coincount);

                ((LinearLayout)findViewById(R.id.ll_coinview)).addView(coin1);
            }


            // Extra coins only update the head and tail tallies; their results are never sent to
            // the server.
            if (coincount >= 2) {
                coin2 =
                        new ClickCoin(this,
                                CoinList.selectedIndex, new FilpComplateListner() {
                            @Override
                            public void onFilpDone(final boolean isTails) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            updateHradTailCount(isTails);

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, coincount);


                rl2.addView(coin2);


            }

            // The third coin is created only for a count of 3, placed in rl3 and likewise only
            // counted locally.
            if (coincount >= 3) {
                coin3 =
                        new ClickCoin(this,
                                CoinList.selectedIndex, new FilpComplateListner() {
                            @Override
                            public void onFilpDone(final boolean isTails) {
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            updateHradTailCount(isTails);


                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, coincount);

                rl3.addView(coin3);


            }

        }

    }


    /**
     * Required by FilpComplateListner; the coins are given their own anonymous listeners, so this
     * method only logs.
     */
    @Override
    public void onFilpDone(boolean isTails) {
        Log.e("Test7==", isTails + "");

    }

    /**
     * Reports the landed side (0 heads, 1 tails) to the server and applies the settlement reply.
     */
    public void betResult(int headsOrTails) {
        ApiClient.restAdapter(FlipActivity.this).create(ApiInterface.class)
                .betResult(headsOrTails)
                .enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        Log.e("BET_RESULT", new Gson().toJson(response.body()));
                        if (response.isSuccessful() && response.body() != null) {

                            // Only a Win message updates lastWinTxt and the balance; any other
                            // message leaves them alone and is just shown in the dialog.
                            if (response.body().getMsg().equalsIgnoreCase("Win")){
                                lastWinTxt.setText(""+response.body().getLastWin());
                                if (selectedBetType == 0){
                                    balanceTxt.setText(response.body().getBalance() + " Wincoin");
                                    pref.setIntData("walletbal", response.body().getBalance());
                                }else if (selectedBetType == 1){
                                    balanceTxt.setText(response.body().getBalanceUsdt() + " USDT");
                                    pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                                }else {
                                    balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                                }
                            }

                            // Refreshes the currency list after every settled toss, so
                            // listed-currency balances catch up with the server.
                            getUserCurrency();

                            // A toss the player left in the air is reported, but its dialog has no
                            // screen left to show on.
                            if (!isFinishing()) showWinDialog(response.body().getMsg().equalsIgnoreCase("Win") ? getString(R.string.you_won)+" "+response.body().getLastWin() : response.body().getMsg(), FlipActivity.this);

                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        // A failed settlement call only shows a toast; in normal mode frontLyt has
                        // already been restored by coin1's listener.
                        Toast.makeText(FlipActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }



    /**
     * Replaces currencyList with the server's list; because the list is cleared before the
     * request, it stays empty if the call fails or is unsuccessful.
     */
    public void getUserCurrency() {
        currencyList.clear();
        ApiClient.restAdapter(FlipActivity.this).create(ApiInterface.class)
                .getUserCurrencies()
                .enqueue(new Callback<Currency>() {
                    @Override
                    public void onResponse(Call<Currency> call, Response<Currency> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            Currency currency = response.body();
                            currencyList.addAll(currency.getData());
                            adapter.notifyDataSetChanged();

                            // For a listed-currency wallet, the saved playcurrencyname is matched
                            // case-insensitively to restore the id, name and balance. If several
                            // entries match, the last one wins; if none match, the fields keep
                            // their previous values.
                            if (selectedBetType == 2){
                                for (Currency.Datum cur:currencyList){

                                    if (cur.getName().equalsIgnoreCase(pref.getData("playcurrencyname"))){
                                        selectedCurrencyId = cur.getCurrencyId();
                                        selectedCurName = cur.getName();
                                        currentCurrencyBalance = cur.getBalance();
                                        playWith.setText(selectedCurName);
                                        balanceTxt.setText(currentCurrencyBalance + " " + selectedCurName);
                                    }

                                }

                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<Currency> call, Throwable t) {
                        Toast.makeText(FlipActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Lets the player switch wallet: each choice updates selectedBetType, saves it under playwith
     * for the next onCreate, updates the labels and closes the dialog.
     */
    public void showChooseWalletDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the dialog closes only through a wallet choice or the close button.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_all_wallets);

        LinearLayout coinLyt, usdtLyt ;
        TextView coinBalanceTxt , usdtBalanceTxt;

        coinLyt = dialog.findViewById(R.id.coinLyt);
        usdtLyt = dialog.findViewById(R.id.usdtLyt);

        coinBalanceTxt = dialog.findViewById(R.id.coinBalanceTxt);
        usdtBalanceTxt = dialog.findViewById(R.id.usdtBalanceTxt);

        // The balances come from Pref's cached values, which the bet callbacks update after each
        // accepted bet or win.
        coinBalanceTxt.setText(""+pref.getBalance());
        usdtBalanceTxt.setText(""+pref.getUsdtBalance());


        coinLyt.setOnClickListener(v -> {

            selectedBetType = 0;
            pref.setIntData("playwith", selectedBetType);
            playWith.setText("Wincoin");
            balanceTxt.setText(pref.getBalance() + " Wincoin");
            dialog.dismiss();

        });

        usdtLyt.setOnClickListener(v -> {

            selectedBetType = 1;
            pref.setIntData("playwith", selectedBetType);
            playWith.setText("USDT");
            balanceTxt.setText(pref.getUsdtBalance() + " USDT");
            dialog.dismiss();

        });



        RecyclerView currenciesRv = dialog.findViewById(R.id.currenciesRvUser);
        currenciesRv.setLayoutManager(new LinearLayoutManager(FlipActivity.this));

        // A separate adapter over the same currencyList, so the positions from its click listener
        // index straight into that list.
        UserCurrencyAdapter adapterInner = new UserCurrencyAdapter(currencyList, FlipActivity.this);
        currenciesRv.setAdapter(adapterInner);
        adapterInner.setClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                selectedBetType = 2;
                pref.setIntData("playwith", selectedBetType);
                // Saving the name lets getUserCurrency reselect this currency on the next launch.
                pref.setData("playcurrencyname", currencyList.get(position).getName());
                selectedCurrencyId = currencyList.get(position).getCurrencyId();
                selectedCurName = currencyList.get(position).getName();
                currentCurrencyBalance = currencyList.get(position).getBalance();
                playWith.setText(selectedCurName);
                balanceTxt.setText(currencyList.get(position).getBalance() + " " + selectedCurName);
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
     * Shows the result message with a spinning flare and a pulsing coin icon; the dialog closes
     * when the flare finishes its 3000 ms turn or when the holder is tapped.
     */
    public void showWinDialog(String userMsg, Activity context) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);


        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confetti);

        Animation shine = null;
        TextView textView = dialog.findViewById(R.id.confetti_textView);
        final ImageView flareView = dialog.findViewById(R.id.confetti_flare);
        textView.setText(userMsg);

        final ImageView iconView = dialog.findViewById(R.id.confetti_iconView);

        iconView.setImageResource(R.drawable.icon_coin);

        final Animation finalShine = shine;
        // Rotates the flare to 360 degrees over 3000 ms at constant speed, then dismisses the
        // dialog.
        flareView.animate().setInterpolator(new LinearInterpolator()).setDuration(3000).rotation(360).withEndAction(new Runnable() {
            @Override
            public void run() {

                if (finalShine != null) {
                    finalShine.cancel();
                }
                dialog.dismiss();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

            }
        }).start();
        // Pulses the icon between 100% and 90% of its size around its centre, reversing every 3000
        // ms without end.
        shine = new ScaleAnimation(1.00f, 0.90f, 1.00f, 0.90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        shine.setRepeatCount(Animation.INFINITE);
        shine.setRepeatMode(Animation.REVERSE);
        shine.setDuration(3000);
        shine.setFillAfter(true);


        iconView.startAnimation(shine);

        // Tapping anywhere on the holder dismisses the dialog before the flare finishes.
        dialog.findViewById(R.id.confetti_holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }


    /**
     * Hides the soft keyboard using the focused view's window token; if no view has focus, nothing
     * happens.
     */
    public void hideKeyboard(){
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }
}
