/*
 * Sets up a list over an initially empty list, sends the History request once per onCreateView,
 * and fills that shared list when the reply arrives. The loader is hidden on every outcome.
 */
package com.app.wintoss.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.Responsemodel.HistoryResp;
import com.app.wintoss.adapters.HistoryAdapter;
import com.app.wintoss.databinding.FragmentCoinHistoryBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the account's coin history from the server; shows the no-result view when it is empty or
 * cannot be loaded.
 */
public class CoinHistory extends Fragment {

    FragmentCoinHistoryBinding bind;
    /**
     * The same list object the adapter holds; new rows appear by appending to it and then
     * notifying the adapter.
     */
    List<HistoryResp> list;
    HistoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bind = FragmentCoinHistoryBinding.inflate(getLayoutInflater());
        // Must exist before the adapter is built, since the adapter is handed this reference.
        list = new ArrayList<>();
        adapter = new HistoryAdapter(getActivity(), list);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bind.recyclerView.setAdapter(adapter);

        ApiClient.restAdapter(getActivity()).create(ApiInterface.class).History().enqueue(new Callback<List<HistoryResp>>() {
            @Override
            public void onResponse(Call<List<HistoryResp>> call, Response<List<HistoryResp>> response) {
                bind.loader.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    list.addAll(response.body());
                    adapter.notifyDataSetChanged();
                }
                // Decided from the list, not from the reply, so an error code and an empty
                // successful body both show the no-result view; a body of 3 rows hides it.
                bind.layoutNoResult.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<List<HistoryResp>> call, Throwable t) {
                bind.loader.setVisibility(View.GONE);
                // A network failure leaves the list empty, so the no-result view is shown
                // directly.
                bind.layoutNoResult.setVisibility(View.VISIBLE);
            }
        });
        return bind.getRoot();
    }
}
