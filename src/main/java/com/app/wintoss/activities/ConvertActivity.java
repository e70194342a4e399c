/*
 * Lets the user convert a coin balance, or the balance of one of their currencies, into USDT
 * through two tabbed forms. onCreate binds the layout and shows the stored coin balance and
 * configured coin rate. It then fetches the user's currencies asynchronously into allCurrencyList,
 * which backs the dropdown and sets currencyRate from the first entry. The dropdown listener and
 * the currency-amount watcher share currencyRate. Each submit button posts the typed amount (the
 * currency form also sends the selected currency id), saves the returned balances to Pref and
 * refreshes the labels, with showProgress and dismissProgress around each request.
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
import com.app.wintoss.databinding.ActivityConvertBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConvertActivity extends AppCompatActivity {
    ActivityConvertBinding bind;
    Pref pref;
    AlertDialog loading;
    /**
     * Backs the dropdown adapter and is indexed by spinner position in the selection listener; the
     * two stay aligned because the adapter is built on this same list.
     */
    List<Currency.Datum> allCurrencyList;
    SpinnerAdapter adapter;
    String TAG = "CURRENCIES :";
    /**
     * Rate of the selected currency. It stays 0.0 until the currency list loads or a selection is
     * made, and the currency tab's live preview divides by it (showing 0 while it is 0.0).
     */
    double currencyRate = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityConvertBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        // One dialog reused by both submit flows; showProgress and dismissProgress only toggle its
        // visibility.
        loading = Fun.loading(this);
        pref = new Pref(this);
        allCurrencyList = new ArrayList<>();
        allCurrencyList.clear();

        // Read from Pref, which the submit callbacks overwrite with server balances, so re-reading
        // it refreshes this label after a conversion.
        bind.availableBalance.setText(pref.getBalance() + " Wincoin");
        bind.rate.setText(App.AppConfig.getCoinRate() + " Wincoin");

        bind.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        bind.currencyDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes allCurrencyList directly because the adapter was constructed
                // on that list, so position and entry match.
                currencyRate = allCurrencyList.get(i).getRate();
                bind.rateCur.setText(allCurrencyList.get(i).getRate() + " " + allCurrencyList.get(i).getName());
                String currencyName = allCurrencyList.get(i).getName();
                bind.availableBalanceCur.setText(allCurrencyList.get(i).getBalance() + " " + currencyName);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ApiInterface apiInterface = ApiClient.restAdapter(this).create(ApiInterface.class);
        // Runs asynchronously; until it answers, the list is empty and the dropdown has no
        // adapter, so the currency submit finds no selected item and asks the user to pick a
        // currency.
        apiInterface.getUserCurrencies().enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, response.body().toString());
                    Currency currency = response.body();
                    allCurrencyList.addAll(currency.getData());

                    adapter = new SpinnerAdapter(ConvertActivity.this, allCurrencyList);
                    bind.currencyDropdown.setAdapter(adapter);

                    // An empty data list leaves the labels and currencyRate untouched, so the
                    // currency preview keeps showing 0 USDT.
                    if (allCurrencyList.size() > 0) {
                        bind.rateCur.setText(allCurrencyList.get(0).getRate() + " " + allCurrencyList.get(0).getName());
                        currencyRate = allCurrencyList.get(0).getRate();
                        String currencyName = allCurrencyList.get(0).getName();
                        bind.availableBalanceCur.setText(allCurrencyList.get(0).getBalance() + " " + currencyName);
                    }

                } else {
                    // A non-2xx status or empty body is only logged; the dropdown stays empty and
                    // the screen shows no message.
                    Log.e(TAG, "Error in getGenericJson:" + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {
                Log.e(TAG, "Response Error");
            }
        });

        bind.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text is sent as typed; the only client-side check is that it is not
                // empty.
                String amount = bind.amount.getText().toString();

                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(ConvertActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The dialog is shown before the call is queued and dismissed first in both
                // callbacks, so it closes whether the request succeeds, returns an error status or
                // fails outright.
                showProgress();
                ApiInterface apiInterface = ApiClient.restAdapter(ConvertActivity.this).create(ApiInterface.class);
                apiInterface.coinToUsdt(amount).enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        dismissProgress();
                        // An error status or empty body gives no toast; the dialog is already
                        // dismissed and the labels keep their old values.
                        if (response.isSuccessful() && response.body() != null) {
                            // Both balances are stored before the labels are set, because the
                            // label below reads the balance back from Pref.
                            pref.setIntData("walletbal", response.body().getBalance());
                            pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            bind.availableBalance.setText(pref.getBalance() + " Wincoin");
                            bind.rate.setText(App.AppConfig.getCoinRate() + " Wincoin");
                            Toast.makeText(ConvertActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        dismissProgress();
                        Toast.makeText(ConvertActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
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
                // The adapter holds Currency.Datum items, so the cast matches; the result is null
                // when the list has not loaded yet.
                Currency.Datum currency = (Currency.Datum) bind.currencyDropdown.getSelectedItem();

                if (TextUtils.isEmpty(amount)) {
                    Toast.makeText(ConvertActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (currency == null) {
                    Toast.makeText(ConvertActivity.this, "Please select a currency.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The server receives the selected entry's id with the amount, not its name or
                // position.
                int currencyId = currency.getId();
                showProgress();
                ApiInterface apiInterface = ApiClient.restAdapter(ConvertActivity.this).create(ApiInterface.class);
                apiInterface.currencyToUsdt(amount, currencyId).enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        dismissProgress();
                        if (response.isSuccessful() && response.body() != null) {
                            pref.setIntData("walletbal", response.body().getBalance());
                            pref.setData("walletbalusdt", String.valueOf(response.body().getBalanceUsdt()));
                            bind.availableBalance.setText(pref.getBalance() + " Wincoin");
                            bind.rate.setText(App.AppConfig.getCoinRate() + " Wincoin");
                            Toast.makeText(ConvertActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        dismissProgress();
                        Toast.makeText(ConvertActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });

        // The coin tab shows the coin form and hides the currency form, highlighting its own label
        // and indicator; the currency tab below does the reverse.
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
                // The preview divides the typed coins by the configured coin rate: with a rate of
                // "100" and 250 typed, it shows 2.50 USDT. Clearing the field resets it to 0 USDT.
                if (s.length() > 0) {
                    double coinRate = Double.parseDouble(App.AppConfig.getCoinRate());
                    double enterAmnt = Double.parseDouble(s.toString());
                    double total = enterAmnt / coinRate;
                    bind.coinConvertedAmnt.setText(String.format("%.2f", total) + " USDT");
                } else {
                    bind.coinConvertedAmnt.setText("0 USDT");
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
                    // Reads the field at each edit, so a new dropdown choice only shows up in the
                    // preview after the next change to the amount.
                    double currencyRate = ConvertActivity.this.currencyRate;
                    double enterAmnt;
                    // Text that will not parse counts as 0 and produces a 0.00 preview rather than
                    // stopping the update.
                    try {
                        enterAmnt = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        enterAmnt = 0;
                    }
                    // Divides the amount by the currency's rate: with a rate of 4 and 10 typed, it
                    // shows 2.50 USDT. A rate still at 0.0 gives 0 instead of dividing.
                    double total = currencyRate == 0 ? 0 : enterAmnt / currencyRate;
                    bind.currencyConvertedAmnt.setText(String.format("%.2f", total) + " USDT");
                } else {
                    bind.currencyConvertedAmnt.setText("0 USDT");
                }
            }
        });
    }


    /**
     * The isShowing guard makes repeated calls harmless, so a second submit while a request is
     * pending does not show the dialog twice.
     */
    void showProgress() {
        if (!loading.isShowing()) loading.show();
    }

    /**
     * The guard makes a dismiss with no visible dialog a no-op, so the callbacks can always call
     * it.
     */
    void dismissProgress() {
        if (loading.isShowing()) loading.dismiss();
    }
}
