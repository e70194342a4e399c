/*
 * Sends balance to another user by email. The screen shows the stored Wincoin and USDT balances,
 * loads the user's currencies into a dropdown, and posts transfers through the API. Three tabs set
 * transferType to 0, 1 or 2 and show one of three input layouts. Each of the three submit buttons
 * checks its own email and amount fields, reads the one shared dropdown, and sends the current
 * transferType. The submitBtn and submitBtnUsdt handlers save the returned balances in Pref and
 * redraw the labels, and every successful transfer calls getUserCurrency to reload the list that
 * the dropdown's adapter and selection listener share.
 */
package com.app.wintoss.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.adapters.SpinnerAdapter;
import com.app.wintoss.databinding.ActivityTransferBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferActivity extends AppCompatActivity {
    ActivityTransferBinding bind;
    /**
     * One dialog serves all three transfer requests; showProgress and dismissProgress only change
     * it when its showing state differs.
     */
    AlertDialog loading;
    Pref pref;
    String TAG="CURRENCIES :";
    SpinnerAdapter adapter;
    /**
     * Backs the dropdown adapter; the selection listener indexes it by spinner position, so it
     * must hold the same items in the same order as the adapter.
     */
    List<Currency.Datum> currencyList;
    /**
     * Set only by the tab listeners (0 for the USDT tab, 1 for coin, 2 for currency) and sent
     * unchanged by whichever submit button is pressed.
     */
    int transferType = 0;
    /**
     * Name of the currency last shown, used to suffix the currency balance label.
     */
    String currencyName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityTransferBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        loading = Fun.loading(this);
        pref = new Pref(this);
        currencyList = new ArrayList<>();
        currencyList.clear();
        // Labels start from locally stored balances, before any network call returns.
        bind.availableBalance.setText(pref.getBalance()+" Wincoin");
        bind.availableBalanceUsdt.setText(pref.getUsdtBalance()+" USDT");
        // -- Click Back Button
        bind.back.setOnClickListener(view -> onBackPressed());

        // Fills the dropdown asynchronously; until it answers the dropdown is empty.
        getUserCurrency();


        // transfer coin
        bind.submitBtn.setOnClickListener(view -> {
            String email = bind.transferEmailEditText.getText().toString();
            String amount = bind.amount.getText().toString();
            // The dropdown has items only after getUserCurrency succeeds; before that, or with
            // no currencies, getSelectedItem returns null and the coin and USDT tabs send 0.
            Currency.Datum currencyData = (Currency.Datum) bind.currencyDropdown.getSelectedItem();

            // Checks run in order, email then amount; the first empty field shows a toast and
            // stops the click. TextUtils.isEmpty is false for whitespace, so a blank-looking " "
            // passes.
            if(TextUtils.isEmpty(email)){
                Toast.makeText(this, "Please enter user email.", Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(amount)){
                Toast.makeText(this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                return;
            }

            // Example: with no item selected this sends currency id 0.
            int currencyId = currencyData == null ? 0 : currencyData.getId();

            // Shown before enqueue and dismissed at the start of both callbacks, so the dialog
            // closes whatever the outcome.
            showProgress();
            // The amount goes to the API as the typed string. Retrofit's enqueue runs the call off
            // the main thread and delivers the callbacks on it, so they may touch views.
            ApiClient.restAdapter(this).create(ApiInterface.class).balanceTransfer(email,amount, transferType, currencyId).enqueue(new Callback<DefResp>() {

                @Override
                public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                    dismissProgress();

                    // A non-2xx status or an empty body closes the dialog but shows no message and
                    // changes no balance.
                    if(response.isSuccessful() && response.body() != null){
                        // The returned balances are stored first, and the labels are then rebuilt
                        // from the Pref getters rather than from the response.
                        pref.setIntData("walletbal", response.body().getBalance());
                        pref.setData("walletbalusdt",String.valueOf(response.body().getBalanceUsdt()));
                        bind.availableBalance.setText(pref.getBalance()+" Wincoin");
                        bind.availableBalanceUsdt.setText(pref.getUsdtBalance()+" USDT");
                        Toast.makeText(TransferActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // Reloads the currencies so the per-currency balance label reflects the
                        // transfer.
                        getUserCurrency();
                    }
                }
                @Override
                public void onFailure(Call<DefResp> call, Throwable t) {
                    // A failed call leaves balances untouched and shows its error.
                    dismissProgress();
                    Toast.makeText(TransferActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        // Same flow as submitBtn, but it reads the USDT-tab input fields; it still sends the
        // current transferType, not a fixed one.
        bind.submitBtnUsdt.setOnClickListener(view -> {
            String email = bind.transferEmailEditTextUsdt.getText().toString();
            String amount = bind.amountUsdt.getText().toString();
            Currency.Datum currencyData = (Currency.Datum) bind.currencyDropdown.getSelectedItem();

            if(TextUtils.isEmpty(email)){
                Toast.makeText(this, "Please enter user email.", Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(amount)){
                Toast.makeText(this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                return;
            }

            int currencyId = currencyData == null ? 0 : currencyData.getId();

            showProgress();
            ApiClient.restAdapter(this).create(ApiInterface.class).balanceTransfer(email,amount, transferType, currencyId).enqueue(new Callback<DefResp>() {

                @Override
                public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                    dismissProgress();

                    if(response.isSuccessful() && response.body() != null){
                        pref.setIntData("walletbal", response.body().getBalance());
                        pref.setData("walletbalusdt",String.valueOf(response.body().getBalanceUsdt()));
                        bind.availableBalance.setText(pref.getBalance()+" Wincoin");
                        bind.availableBalanceUsdt.setText(pref.getUsdtBalance()+" USDT");
                        Toast.makeText(TransferActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        getUserCurrency();
                    }
                }
                @Override
                public void onFailure(Call<DefResp> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(TransferActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        // The currency tab adds a third check: a currency must be selected, so a currency id of 0
        // is never sent from here.
        bind.submitBtnCur.setOnClickListener(view -> {
            String email = bind.transferEmailEditTextCur.getText().toString();
            String amount = bind.amountCur.getText().toString();
            Currency.Datum currencyData = (Currency.Datum) bind.currencyDropdown.getSelectedItem();

            if(TextUtils.isEmpty(email)){
                Toast.makeText(this, "Please enter user email.", Toast.LENGTH_SHORT).show();
                return;
            }else if(TextUtils.isEmpty(amount)){
                Toast.makeText(this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                return;
            }else if(currencyData == null){
                Toast.makeText(this, "Please select a currency.", Toast.LENGTH_SHORT).show();
                return;
            }

            int currencyId = currencyData.getId();

            showProgress();
            ApiClient.restAdapter(this).create(ApiInterface.class).balanceTransfer(email,amount, transferType, currencyId).enqueue(new Callback<DefResp>() {

                @Override
                public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                    dismissProgress();

                    // On success this path only shows the message and reloads currencies; the
                    // stored Wincoin and USDT balances and their labels are left as they were.
                    if(response.isSuccessful() && response.body() != null){
                        Toast.makeText(TransferActivity.this, ""+response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        getUserCurrency();
                    }
                }
                @Override
                public void onFailure(Call<DefResp> call, Throwable t) {
                    dismissProgress();
                    Toast.makeText(TransferActivity.this, ""+t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        });

        bind.currencyDropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes currencyList, which is valid only while the list and the
                // attached adapter hold the same items.
                currencyName = currencyList.get(i).getName();
                bind.availableBalanceCur.setText(currencyList.get(i).getBalance()+" "+currencyName);
                bind.txtToCurrency.setText(currencyList.get(i).getName());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each tab listener sets transferType, shows its own layout and indicator, and greys the
        // other two. Tab selection is not reset after a transfer.
        bind.usdtTabLyt.setOnClickListener(view -> {
            transferType = 0;
            bind.usdtConvertLyt.setVisibility(View.VISIBLE);
            bind.coinConvertLyt.setVisibility(View.GONE);
            bind.currencyConvertLyt.setVisibility(View.GONE);
            bind.txtUsdt.setTextColor(getResources().getColor(R.color.white));
            bind.txtCoin.setTextColor(getResources().getColor(R.color.text_dark));
            bind.txtCurrency.setTextColor(getResources().getColor(R.color.text_dark));
            bind.usdtIndicator.setVisibility(View.VISIBLE);
            bind.coinIndicator.setVisibility(View.GONE);
            bind.currencyIndicator.setVisibility(View.GONE);
        });

        bind.coinTabLyt.setOnClickListener(view -> {
            transferType = 1;
            bind.usdtConvertLyt.setVisibility(View.GONE);
            bind.coinConvertLyt.setVisibility(View.VISIBLE);
            bind.currencyConvertLyt.setVisibility(View.GONE);
            bind.txtUsdt.setTextColor(getResources().getColor(R.color.text_dark));
            bind.txtCoin.setTextColor(getResources().getColor(R.color.white));
            bind.txtCurrency.setTextColor(getResources().getColor(R.color.text_dark));
            bind.usdtIndicator.setVisibility(View.GONE);
            bind.coinIndicator.setVisibility(View.VISIBLE);
            bind.currencyIndicator.setVisibility(View.GONE);
        });

        bind.currencyTabLyt.setOnClickListener(view -> {
            transferType = 2;
            bind.usdtConvertLyt.setVisibility(View.GONE);
            bind.coinConvertLyt.setVisibility(View.GONE);
            bind.currencyConvertLyt.setVisibility(View.VISIBLE);
            bind.txtUsdt.setTextColor(getResources().getColor(R.color.text_dark));
            bind.txtCoin.setTextColor(getResources().getColor(R.color.text_dark));
            bind.txtCurrency.setTextColor(getResources().getColor(R.color.white));
            bind.usdtIndicator.setVisibility(View.GONE);
            bind.coinIndicator.setVisibility(View.GONE);
            bind.currencyIndicator.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Empties the list at once, then refills it only on a successful response; on failure or an
     * error status the list stays empty and the problem is only logged.
     */
    public void getUserCurrency(){
        currencyList.clear();

        ApiClient.restAdapter(this).create(ApiInterface.class).getUserCurrencies().enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {
                if (response.isSuccessful() && response.body() != null){
                    Log.d(TAG, response.body().toString());
                    Currency currencies = response.body();
                    // The items are appended to the cleared list, so a reload replaces rather than
                    // duplicates them.
                    currencyList.addAll(currencies.getData());

                    // A new adapter is built on every reload, so the spinner starts again from its
                    // first item.
                    adapter = new SpinnerAdapter(TransferActivity.this, currencyList);
                    bind.currencyDropdown.setAdapter(adapter);

                    // With at least one currency, the first one's balance and name are shown to
                    // match the new default selection. An empty result leaves the previous labels
                    // in place.
                    if(currencyList.size() > 0){
                        currencyName = currencyList.get(0).getName();
                        bind.availableBalanceCur.setText(currencyList.get(0).getBalance()+" "+currencyName);
                        bind.txtToCurrency.setText(currencyList.get(0).getName());
                    }

                } else
                    Log.e(TAG, "Error in getGenericJson:" + response.code() + " " + response.message());
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {
                Log.e(TAG, "Response Error");
            }
        });
    }

    /**
     * The isShowing guard lets overlapping requests call this without showing the dialog twice.
     */
    void showProgress(){
        if (!loading.isShowing()) {
            loading.show();
        }
    }
    /**
     * The guard mirrors showProgress; the first callback to finish closes the dialog even if
     * another request is still pending.
     */
    void dismissProgress(){
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }
}
