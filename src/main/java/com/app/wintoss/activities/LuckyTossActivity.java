/*
 * Lets the user bet an amount on heads or tails from a chosen wallet, counts down to the end of
 * the current round and lists past lucky-toss results. onCreate sets up the views, starts three
 * independent requests (history, running round, user currencies) and wires the chip, side, wallet
 * and toss buttons. The click handlers store their choices in selectedHeadOrTails, selectedBetType
 * and selectedCurrencyId, which the toss button sends with the typed amount. After an accepted bet
 * the balance label and the stored preference are updated for the chosen wallet type, and the
 * history is reloaded. The countdown timer is created by the round callback and cancelled in
 * onDestroy.
 */
package com.app.wintoss.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.Responsemodel.History;
import com.app.wintoss.adapters.AllHistoryAdapter;
import com.app.wintoss.adapters.UserCurrencyAdapter;
import com.app.wintoss.databinding.ActivityLuckyTossBinding;
import com.app.wintoss.listener.OnItemClickListener;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckyTossActivity extends AppCompatActivity {

    LuckyTossActivity activity;
    ActivityLuckyTossBinding bind;
    Pref pref;
    AlertDialog loading;
    ProgressDialog pb;
    /**
     * selectedHeadOrTails is 0 for heads and 1 for tails; selectedBetType is 0 for Wincoin, 1 for
     * USDT and 3 for a currency picked from the list. Both start at 0, so a bet placed without any
     * choice is heads from Wincoin.
     */
    int selectedHeadOrTails = 0, selectedBetType = 0;
    CountDownTimer countDownTimer;
    /**
     * Set only when a list currency is picked and never reset, so a later switch to Wincoin or
     * USDT still sends the last picked id with the bet.
     */
    int selectedCurrencyId = 0;
    /**
     * Filled by getUserCurrency and read by both the field adapter and the adapter built in each
     * wallet dialog.
     */
    List<Currency.Datum> currencyList;
    UserCurrencyAdapter adapter;
    String selectedCurName = "";
    EditText amountEditText;
    /**
     * The picked currency's balance as it was in the list when picked; it is not refreshed after a
     * bet.
     */
    double currentCurrencyBalance = 0;

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from writing to endsInTxt after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLuckyTossBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        activity = LuckyTossActivity.this;
        pref = new Pref(activity);
        // Shown and dismissed around the toss request through showProgress and dismissProgress.
        loading = Fun.loading(activity);
        pb = new ProgressDialog(activity);
        pb.setMessage(getString(R.string.ad_loading));
        pb.setCancelable(false);

        // The history list and adapter must exist before getLuckyTossHistories, which clears and
        // notifies them right away.
        luckyHistoryList = new ArrayList<>();
        bind.frontLuckyHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        luckyAdapter = new AllHistoryAdapter(luckyHistoryList, this, "lucky");
        bind.frontLuckyHistoryRv.setAdapter(luckyAdapter);
        getLuckyTossHistories();

        // The label starts on the Wincoin balance to match the default selectedBetType of 0.
        bind.balanceTxt.setText(pref.getBalance() + " Wincoin");

        currencyList = new ArrayList<>();
        currencyList.clear();

        bind.ivBack.setOnClickListener(v -> onBackPressed());
        // Each chip overwrites the amount field with its fixed value; the field can still be
        // edited by hand afterwards.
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
        // Selecting heads sets selectedHeadOrTails to 0, whitens its text and gives it the thumb
        // background, while tails is dimmed and made transparent; the tails handler below mirrors
        // this with 1.
        RelativeLayout betHeadLyt = findViewById(R.id.betHead);
        betHeadLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedHeadOrTails = 0;
                TextView headtext = findViewById(R.id.betHeadext);
                headtext.setTextColor(getResources().getColor(R.color.white));
                TextView tailsText = findViewById(R.id.betTailsText);
                tailsText.setTextColor(getResources().getColor(R.color.card_color));
                RelativeLayout set = findViewById(R.id.betHead);
                set.setBackgroundResource(R.drawable.custom_thumb);
                RelativeLayout unset = findViewById(R.id.betTails);
                unset.setBackgroundResource(R.drawable.transparent);
            }
        });
        RelativeLayout betTailsLyt = findViewById(R.id.betTails);
        betTailsLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedHeadOrTails = 1;
                TextView headtext = findViewById(R.id.betHeadext);
                headtext.setTextColor(getResources().getColor(R.color.card_color));
                TextView tailsText = findViewById(R.id.betTailsText);
                tailsText.setTextColor(getResources().getColor(R.color.white));
                RelativeLayout set = findViewById(R.id.betTails);
                set.setBackgroundResource(R.drawable.custom_thumb);
                RelativeLayout unset = findViewById(R.id.betHead);
                unset.setBackgroundResource(R.drawable.transparent);
            }
        });

        // getUserCurrency notifies this adapter when its reply arrives, so it is created before
        // that call.
        adapter = new UserCurrencyAdapter(currencyList, this);

        getRunningTournament();

        getUserCurrency();

        bind.playWithLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showChooseWalletDialog(activity);
            }
        });
        // Only connectivity and a non-empty amount are checked before sending; the amount goes to
        // the server as the typed string.
        bind.tossBtn.setOnClickListener(view -> {
            if (Fun.isConnected(activity)) {
                String amount = bind.betAmount.getText().toString();
                if (TextUtils.isEmpty(amount)){
                    Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                hideKeyboard();
                showProgress();
                ApiClient.restAdapter(this).create(ApiInterface.class).placeLuckyTossBet(amount, selectedCurrencyId, selectedBetType, selectedHeadOrTails).enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        dismissProgress();
                        // The code check ignores case; any reply other than a "201" only shows the
                        // server message when a body exists.
                        if (response.isSuccessful() && response.body().getCode().equalsIgnoreCase("201")) {
                            // Wincoin bets store the new balance as an int under "walletbal", USDT
                            // bets store it as a string under "walletbalusdt", and currency bets
                            // (type 3) only change the label, showing getBalanceUsdt with the
                            // currency name.
                            if (selectedBetType == 0) {
                                bind.balanceTxt.setText(response.body().getBalance() + " Wincoin");
                                pref.setIntData("walletbal", response.body().getBalance());
                            } else if (selectedBetType == 1) {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " USDT");
                                pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            } else {
                                bind.balanceTxt.setText(response.body().getBalanceUsdt() + " " + selectedCurName);
                                double newBalance = currentCurrencyBalance - Double.parseDouble(amount);
                            }
                            // Reloading the history makes the new bet appear in the list.
                            getLuckyTossHistories();
                            Toast.makeText(LuckyTossActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else if (response.body() != null) {
                            Toast.makeText(LuckyTossActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        // The loading dialog is dismissed on both paths so it never stays up after
                        // the request ends.
                        dismissProgress();
                        Toast.makeText(LuckyTossActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            } else {
                Toast.makeText(activity, "Please Check your Internet Connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getRunningTournament() {
        ApiClient.restAdapter(this).create(ApiInterface.class).getRunningTournament().enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A reply arriving after onDestroy starts no timer, since its cancel has already run.
                if (response.isSuccessful() && response.body() != null && !isDestroyed()) {
                    // Stays empty only until the JSON read succeeds; the catch returns before it
                    // is used.
                    String apiDate = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response.body().toString());
                        // A reply without data or created_at (no round running) starts no timer.
                        apiDate = jsonObject.getJSONObject("data").getString("created_at");
                    } catch (JSONException e) {
                        return;
                    }
                    // The 'Z' is matched as a literal text, so the timestamp is read in the
                    // device's default time zone.
                    SimpleDateFormat simpleDateFormatServer = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                    SimpleDateFormat simpleDateFormattrx = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US);
                    Date dateSlotOne, newDate, datetrx;
                    try {
                        Date dateDatabase = simpleDateFormatServer.parse(apiDate);
                        // Formatting and reparsing with the seconds-precision pattern drops the
                        // milliseconds; now is truncated the same way below, so both sides of the
                        // difference agree.
                        String dateOne = simpleDateFormattrx.format(dateDatabase);
                        dateSlotOne = simpleDateFormattrx.parse(dateOne);

                        // Shift the server start time by 11 hours
                        newDate = new Date(dateSlotOne.getTime() + 11 * 3600 * 1000);
                        String dateTrx = simpleDateFormattrx.format(new Date());
                        datetrx = simpleDateFormattrx.parse(dateTrx);
                    } catch (ParseException e) {
                        // A created_at that doesn't fit the server pattern throws out of the
                        // callback instead of being skipped.
                        throw new RuntimeException(e);
                    }
                    // Difference between now and the shifted start time
                    long difference = datetrx.getTime() - newDate.getTime();
                    // A start after now is taken within the hour, so min counts the minutes into
                    // the current hour.
                    if (difference < 0) {
                        // With a start 90 minutes ahead, difference is -5,400,000 ms; the
                        // remainder by 3,600,000 is -1,800,000, plus 3,600,000 gives 1,800,000,
                        // that is 30 minutes.
                        difference = difference % (1000 * 60 * 60) + 1000 * 60 * 60;
                    }
                    // The difference is split into whole days, hours and minutes; only min drives
                    // the timer, while days and hours are just logged.
                    int days = (int) (difference / (1000 * 60 * 60 * 24));
                    int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                    int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

                    if (hours < 0) {
                        hours = -hours;
                    }
                    Log.e("======= Days", " :: " + days);
                    Log.e("======= Hours", " :: " + hours);
                    Log.e("======= minutes", " :: " + min);


                    // The timer runs to the next full hour counted from the shifted start: a
                    // difference of 2 h 25 min gives min 25 and timerMin 35, so the timer lasts 35
                    // minutes plus one second, 2,101,000 ms.
                    int timerMin = 60 - min;
                    // The extra second keeps the first tick at the full minute count.
                    countDownTimer = new CountDownTimer((timerMin * 1000) * 60 + 1000, 1000L) {
                        @Override
                        public void onTick(long millis) {
                            int seconds = (int) (millis / 1000);
                            int minutes = seconds / 60;
                            seconds %= 60;
                            // The hour field is always written as 00; with min 0 the first tick
                            // shows 00:60:00.
                            bind.endsInTxt.setText("00:" + String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                        }

                        @Override
                        public void onFinish() {
                            // The label stays on this text, since no new round is fetched here.
                            bind.endsInTxt.setText("Toss Completed");
                        }
                    }.start();
                }
            }

            // On failure no timer is started and endsInTxt keeps its layout text.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * Offers Wincoin, USDT and every loaded user currency as the bet wallet; each choice sets
     * selectedBetType, updates the playWith and balance labels and closes the dialog.
     */
    public void showChooseWalletDialog(Activity act) {
        final Dialog dialog = new Dialog(act);
        // The transparent window background lets the dialog layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only a wallet choice or the close button dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_all_wallets);
        LinearLayout coinlyt = dialog.findViewById(R.id.coinLyt);
        LinearLayout usdtlyt = dialog.findViewById(R.id.usdtLyt);
        TextView coinbalTxt = dialog.findViewById(R.id.coinBalanceTxt);
        TextView usdtbalTxt = dialog.findViewById(R.id.usdtBalanceTxt);
        // Both balances come from the stored preferences, which the toss callback updates after
        // Wincoin and USDT bets.
        coinbalTxt.setText("" + pref.getBalance());
        usdtbalTxt.setText("" + pref.getUsdtBalance());
        coinlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedBetType = 0;
                bind.playWith.setText("Wincoin");
                bind.balanceTxt.setText(pref.getBalance() + " Wincoin");
                dialog.dismiss();
            }
        });
        usdtlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedBetType = 1;
                bind.playWith.setText("USDT");
                bind.balanceTxt.setText(pref.getUsdtBalance() + " USDT");
                dialog.dismiss();
            }
        });
        RecyclerView currenciesRvUser = dialog.findViewById(R.id.currenciesRvUser);
        currenciesRvUser.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter over the shared currencyList, so the dialog lists whatever getUserCurrency
        // has loaded by now and is empty if its reply hasn't arrived.
        UserCurrencyAdapter adapter = new UserCurrencyAdapter(currencyList, this);
        currenciesRvUser.setAdapter(adapter);

        adapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // A list currency sets type 3, which the toss callback treats like any type other
                // than 0 or 1.
                selectedBetType = 3;
                selectedCurrencyId = currencyList.get(position).getCurrencyId();
                selectedCurName = currencyList.get(position).getName();
                currentCurrencyBalance = currencyList.get(position).getBalance();
                bind.playWith.setText(selectedCurName);
                bind.balanceTxt.setText(currencyList.get(position).getBalance() + " " + selectedCurName);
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

    public void getUserCurrency() {
        // The list is cleared before the request, so a failed or empty reply leaves no currencies
        // to pick.
        currencyList.clear();
        ApiClient.restAdapter(this).create(ApiInterface.class).getUserCurrencies().enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Currency currency = response.body();
                    currencyList.addAll(currency.getData());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {

            }
        });
    }

    void showProgress() {
        // The isShowing guards let these be called on every path without showing twice or
        // dismissing a dialog that isn't shown.
        if (!loading.isShowing())
            loading.show();
    }

    void dismissProgress() {
        if (loading.isShowing())
            loading.dismiss();
    }

    public void hideKeyboard() {
        // With nothing focused there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
//This is the provider of our keyboard service
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Declared here but created in onCreate before the first history load.
     */
    List<History.HistoryData> luckyHistoryList;
    AllHistoryAdapter luckyAdapter;

    public void getLuckyTossHistories() {
        // The list is emptied at once and filled with the server's lucky entries when the reply
        // arrives.
        luckyHistoryList.clear();
        // Notifying right after clearing keeps the RecyclerView from holding rows for items that
        // are no longer in the list.
        luckyAdapter.notifyDataSetChanged();
        ApiClient.restAdapter(this).create(ApiInterface.class).getLuckyTossHistories().enqueue(new Callback<History>() {
            @Override
            public void onResponse(Call<History> call, Response<History> response) {
                if (response.isSuccessful() && response.body() != null) {
                    History history = response.body();
                    // Only the lucky part of the history reply is added; on failure the list stays
                    // empty.
                    luckyHistoryList.addAll(response.body().getLucky());
                    luckyAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<History> call, Throwable t) {

            }
        });
    }

}
