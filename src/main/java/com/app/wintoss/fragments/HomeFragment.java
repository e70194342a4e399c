/*
 * Sets up the home screen each time its view is created: three cards each start a game activity,
 * and one withdrawals request fills a list that the fragment and its adapter share. The same reply
 * gives today's withdrawn total; it arrives on the main thread, as ApiClient sets, so the views
 * are updated straight from the callback.
 */
package com.app.wintoss.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.Responsemodel.Withdraw;
import com.app.wintoss.activities.LuckyTossActivity;
import com.app.wintoss.activities.SpinActivity;
import com.app.wintoss.adapters.HomeWithdrawAdapter;
import com.app.wintoss.cointoss.FlipActivity;
import com.app.wintoss.databinding.FragmentHomeBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home section: the three games and the recent withdrawals with today's total. */
public class HomeFragment extends Fragment {
    FragmentHomeBinding bind;
    List<Withdraw.Datum> withdrawList;
    HomeWithdrawAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentHomeBinding.inflate(inflater, container, false);
        bind.tossGame.setOnClickListener(v -> startActivity(new Intent(getActivity(), FlipActivity.class)));
        bind.luckyTossGame.setOnClickListener(v -> startActivity(new Intent(getActivity(), LuckyTossActivity.class)));
        bind.cvSpin.setOnClickListener(v -> startActivity(new Intent(getActivity(), SpinActivity.class)));

        // A fresh empty list per view, handed to the adapter before any data arrives.
        withdrawList = new ArrayList<>();
        bind.homeWithdrawlsRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeWithdrawAdapter(withdrawList, getActivity());
        bind.homeWithdrawlsRv.setAdapter(adapter);
        getWithdraws();
        return bind.getRoot();
    }

    private void getWithdraws() {
        ApiClient.restAdapter(getActivity()).create(ApiInterface.class).getAllWithdraws().enqueue(new Callback<Withdraw>() {
            @Override
            public void onResponse(Call<Withdraw> call, Response<Withdraw> response) {
                // A failed or empty reply changes nothing: the list stays empty and the total
                // keeps its layout text.
                if (!response.isSuccessful() || response.body() == null) return;
                // Today is taken in the default time zone as year-month-day, and a withdrawal
                // counts only if its createdAt text begins with that; two of today's withdrawals
                // of 2.5 and 10 show "$12.50", while older ones add nothing.
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                double total = 0;
                for (Withdraw.Datum withdraw : response.body().getData())
                    if (withdraw.getCreatedAt() != null && withdraw.getCreatedAt().startsWith(today))
                        total += withdraw.getAmount();
                bind.todayWithdrawlAmount.setText(String.format("$%.2f", total));
                // Every returned withdrawal is listed, not only today's.
                withdrawList.addAll(response.body().getData());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Call<Withdraw> call, Throwable t) {
            }
        });
    }
}
