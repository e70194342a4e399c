/*
 * Converts the user's USDT balance into coins, or into a currency picked from the full currency
 * list, through two tabbed forms. onCreate shows the USDT balance on both forms and the configured
 * coin rate. It then fetches all currencies asynchronously into allCurrencyList for the dropdown,
 * setting currencyRate and currencyName from the first entry. The dropdown listener updates those
 * two fields, and the currency-amount watcher multiplies by the rate and labels the result with
 * the name. Each submit posts the amount (the currency form also sends the selected id), stores
 * the returned balances in Pref and re-reads the USDT balance into both labels.
 */
package com.app.wintoss.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.adapters.SpinnerAdapter;
import com.app.wintoss.databinding.ActivityExchangeBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchangeActivity extends AppCompatActivity {
    ActivityExchangeBinding bind;
    Pref pref;
    AlertDialog loading;
    List<Currency.Datum> currencyList;
    /**
     * Backs the dropdown adapter, so spinner positions in the selection listener index straight
     * into it.
     */
    List<Currency.Datum> allCurrencyList;
    SpinnerAdapter adapter;
    String TAG = "CURRENCIES :";
    double currencyRate = 0.0;
    /**
     * Suffix for the currency preview; it stays empty until the list loads, so the preview can
     * show just a number.
     */
    String currencyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityExchangeBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        loading = Fun.loading(this);
        pref = new Pref(this);
        currencyList = new ArrayList<>();
        allCurrencyList = new ArrayList<>();

        currencyList.clear();
        allCurrencyList.clear();

        // Both forms spend the same USDT balance, so both labels show the same Pref value and are
        // refreshed together after a conversion.
        bind.availableBalance.setText(pref.getUsdtBalance() + " USDT");
        bind.availableBalanceCur.setText(pref.getUsdtBalance() + " USDT");
        bind.rate.setText(App.AppConfig.getCoinRate() + " COIN");

        bind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ApiInterface apiInterface = ApiClient.restAdapter(this).create(ApiInterface.class);
        // Asks for every currency, not only the user's own; no per-currency balance is shown on
        // this screen.
        apiInterface.getAllCurrencies().enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, response.body().toString());
                    Currency currency = response.body();
                    allCurrencyList.addAll(currency.getData());

                    adapter = new SpinnerAdapter(ExchangeActivity.this, allCurrencyList);
                    bind.currencyDropdown.setAdapter(adapter);
                    // Fills the rate label and shared fields from the first entry so the preview
                    // has a rate before any selection event; an empty list leaves the rate at 0.0
                    // and the preview at 0.
                    if (allCurrencyList.size() > 0) {
                        currencyRate = allCurrencyList.get(0).getRate();
                        currencyName = allCurrencyList.get(0).getName();
                        bind.rateCur.setText(allCurrencyList.get(0).getRate() + " " + allCurrencyList.get(0).getName());
                    }
                } else {
                    // A non-2xx status or empty body is only logged, leaving the dropdown without
                    // entries.
                    Log.e(TAG, "Error in getGenericJson:" + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {
                Log.e(TAG, "Response Error");
            }
        });

        // Registered after the request is queued; Retrofit delivers its callback later on the main
        // thread, and this listener keeps the shared rate and name in step with the chosen entry.
        bind.currencyDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                currencyRate = allCurrencyList.get(i).getRate();
                currencyName = allCurrencyList.get(i).getName();
                bind.rateCur.setText(allCurrencyList.get(i).getRate() + " " + allCurrencyList.get(i).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        bind.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an empty field is rejected here; any other text goes to the server
                // unchanged.
                String amount = bind.amount.getText().toString();

                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(ExchangeActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog opens before the request is queued and both callbacks close it first,
                // so it never stays open after an answer or a failure.
                showProgress();
                ApiInterface apiInterface = ApiClient.restAdapter(ExchangeActivity.this).create(ApiInterface.class);
                apiInterface.convertToCoin(amount).enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            // The new balances are written to Pref first, because the two labels
                            // below read the USDT balance back from it.
                            pref.setIntData("walletbal", response.body().getBalance());
                            pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            bind.availableBalance.setText(pref.getUsdtBalance() + " USDT");
                            bind.availableBalanceCur.setText(pref.getUsdtBalance() + " USDT");
                            Toast.makeText(ExchangeActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        dismissProgress();
                        Toast.makeText(ExchangeActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        String[] currencyArray = new String[allCurrencyList.size()];
        for (int i = 0; i < allCurrencyList.size(); i++) {
            currencyArray[i] = allCurrencyList.get(i).getName();
        }

        bind.submitBtnCur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = bind.amountCur.getText().toString();
                // The cast matches the Currency.Datum items the adapter holds; it is null when
                // nothing has loaded, which the check below reports.
                Currency.Datum currency = (Currency.Datum) bind.currencyDropdown.getSelectedItem();

                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(ExchangeActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (currency == null) {
                    Toast.makeText(ExchangeActivity.this, "Please select a currency.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Sends the selected entry's id with the amount, so the server works out the
                // currency itself.
                int currencyId = currency.getId();
                showProgress();
                ApiInterface apiInterface = ApiClient.restAdapter(ExchangeActivity.this).create(ApiInterface.class);
                apiInterface.convertToCurrency(amount, currencyId).enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            pref.setIntData("walletbal", response.body().getBalance());
                            pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            bind.availableBalance.setText(pref.getUsdtBalance() + " USDT");
                            bind.availableBalanceCur.setText(pref.getUsdtBalance() + " USDT");
                            Toast.makeText(ExchangeActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        dismissProgress();
                        Toast.makeText(ExchangeActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

        // Each tab shows its own form, hides the other and moves the highlight colour and
        // indicator to its own label.
        bind.coinTabLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.coinConvertLyt.setVisibility(View.VISIBLE);
                bind.currencyConvertLyt.setVisibility(View.GONE);

                bind.txtCoin.setTextColor(getResources().getColor(R.color.white));
                bind.coinIndicator.setVisibility(View.VISIBLE);

                bind.txtCurrency.setTextColor(getResources().getColor(R.color.text_dark));
                bind.currencyIndicator.setVisibility(View.GONE);
            }
        });

        bind.currencyTabLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bind.coinConvertLyt.setVisibility(View.GONE);
                bind.currencyConvertLyt.setVisibility(View.VISIBLE);

                bind.txtCoin.setTextColor(getResources().getColor(R.color.text_dark));
                bind.coinIndicator.setVisibility(View.GONE);

                bind.txtCurrency.setTextColor(getResources().getColor(R.color.white));
                bind.currencyIndicator.setVisibility(View.VISIBLE);
            }
        });

        bind.amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The preview multiplies the typed USDT by the configured coin rate: with a rate
                // of "100" and 3 typed, it shows 300.00 COIN. Text that will not parse counts as
                // 0, and an empty field shows 0 COIN.
                if (s.length() > 0) {
                    double coinRate = Double.parseDouble(App.AppConfig.getCoinRate());
                    double enterAmnt;
                    try {
                        enterAmnt = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        enterAmnt = 0;
                    }
                    double total = enterAmnt * coinRate;
                    bind.exchangedCoinAmnt.setText(String.format("%.2f", total) + " COIN");
                } else {
                    bind.exchangedCoinAmnt.setText("0 COIN");
                }
            }
        });


        bind.amountCur.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Reads the field at each edit, so choosing another currency changes the
                    // preview only after the amount is next edited.
                    double currencyRate = ExchangeActivity.this.currencyRate;
                    double enterAmnt;
                    try {
                        enterAmnt = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        enterAmnt = 0;
                    }
                    // Multiplies the amount by the chosen currency's rate: with a rate of 4 and
                    // 2.5 typed, it shows 10.00 followed by the currency name.
                    double total = currencyRate * enterAmnt;
                    bind.exchangedCurrencyAmnt.setText(String.format("%.2f", total) + " " + currencyName);
                } else {
                    bind.exchangedCurrencyAmnt.setText("0 " + currencyName);
                }
            }
        });
    }


    /**
     * The isShowing check keeps a repeated show from stacking the dialog while a request is still
     * running.
     */
    void showProgress() {
        if (!loading.isShowing()) loading.show();
    }

    /**
     * The check lets every callback call this without first knowing whether the dialog is open.
     */
    void dismissProgress() {
        if (loading.isShowing()) loading.dismiss();
    }
}
