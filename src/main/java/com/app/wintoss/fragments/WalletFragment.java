/*
 * Builds the wallet screen: it shows the USDT balance read from Pref, lists the user's currencies
 * in a RecyclerView, and opens the exchange, convert, transfer and history screens from four
 * buttons. onCreateView creates the binding, dialog, preferences, list and adapter before it
 * starts any request, because the response handlers use them. It then starts two independent
 * asynchronous Retrofit calls. getUserCurrency refills currencyList and refreshes the adapter, and
 * getAllCurrencies adds its result to allCurrencyList. Failed calls and unsuccessful responses are
 * only logged, so the screen keeps whatever the lists held.
 */
package com.app.wintoss.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.Responsemodel.Currency;
import com.app.wintoss.account.HistoryActivity;
import com.app.wintoss.activities.ConvertActivity;
import com.app.wintoss.activities.ExchangeActivity;
import com.app.wintoss.activities.TransferActivity;
import com.app.wintoss.adapters.UserCurrencyAdapter;
import com.app.wintoss.databinding.FragmentWalletBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;
import com.app.wintoss.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletFragment extends Fragment {

    FragmentWalletBinding bind;
    /**
     * currencyList feeds the adapter and holds the user's own currencies, while allCurrencyList
     * collects every currency the server returns from getAllCurrencies.
     */
    List<Currency.Datum> currencyList, allCurrencyList;
    UserCurrencyAdapter adapter;
    String TAG = "CURRENCIES :";
    /**
     * Built in onCreateView by Fun.loading and opened or closed only through showProgress and
     * dismissProgress.
     */
    AlertDialog loading;
    Pref pref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bind = FragmentWalletBinding.inflate(getLayoutInflater());
        loading = Fun.loading(getActivity());
        pref = new Pref(getActivity());
        // The balance text is read from preferences once, when the view is built; nothing here
        // refreshes it after a request.
        bind.walletUsdtBal.setText(pref.getUsdtBalance());

        currencyList = new ArrayList<>();
        allCurrencyList = new ArrayList<>();
        currencyList.clear();
        allCurrencyList.clear();
        bind.userCurrenciesRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must exist before getUserCurrency runs, because that method's response
        // handler calls notifyDataSetChanged on it.
        adapter = new UserCurrencyAdapter(currencyList, getActivity());
        bind.userCurrenciesRv.setAdapter(adapter);

        // Each of the four buttons starts its activity with an Intent that carries no extras.
        bind.convertCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ExchangeActivity.class));
            }
        });
        bind.convertCoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ConvertActivity.class));
            }
        });
        bind.balTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TransferActivity.class));
            }
        });
        bind.history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), HistoryActivity.class));
            }
        });

        // Runs after the adapter is attached. This request and the one below are in flight
        // together, and their replies can arrive in either order.
        getUserCurrency();
        ApiInterface apiInterface = ApiClient.restAdapter(getActivity()).create(ApiInterface.class);

        Call<Currency> call;
        call = apiInterface.getAllCurrencies();

        call.enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {

                // Only a 2xx response with a body changes the list. Any other response logs the
                // status code and message and adds nothing.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, response.body().toString());
                    Currency currency = response.body();
                    // This list is filled but not given to the adapter, so this reply does not
                    // change what the RecyclerView shows.
                    allCurrencyList.addAll(currency.getData());
                } else {
                    Log.e(TAG, "Error in getGenericJson:" + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {
                Log.e(TAG, "Response Error");
            }
        });


        return bind.getRoot();
    }
    /**
     * Empties currencyList straight away, then adds the server's user currencies when the reply
     * arrives. If the call fails, the list stays empty.
     */
    public void getUserCurrency() {
        currencyList.clear();
        ApiInterface apiInterface = ApiClient.restAdapter(getActivity()).create(ApiInterface.class);

        Call<Currency> call;
        call = apiInterface.getUserCurrencies();

        call.enqueue(new Callback<Currency>() {
            @Override
            public void onResponse(Call<Currency> call, Response<Currency> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Log.d(TAG, response.body().toString());
                    Currency currency = response.body();
                    currencyList.addAll(currency.getData());
                    // The whole list is redrawn because the items were cleared and added in bulk.
                    adapter.notifyDataSetChanged();
                } else {
                    Log.e(TAG, "Error in getGenericJson:" + response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<Currency> call, Throwable t) {
                Log.e(TAG, "Response Error");
            }
        });

    }

    /**
     * The isShowing checks make repeated show or dismiss calls do nothing extra.
     */
    void showProgress() {
        if (!loading.isShowing()) {
            loading.show();
        }
    }

    void dismissProgress() {
        if (loading.isShowing()) {
            loading.dismiss();
        }
    }
}
