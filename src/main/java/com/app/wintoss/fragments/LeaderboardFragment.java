/*
 * Fetches the leaderboard once per view creation and splits the reply: the first three entries
 * fill the header and the rest go into the list the adapter shares. Only a successful reply with
 * code "201" counts as data; any other reply shows the no-result layout, and a failed call only
 * hides the loader. Callbacks run on the main thread, as ApiClient sets.
 */
package com.app.wintoss.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.LeaderboardResponse;
import com.app.wintoss.adapters.LeaderboardAdapter;
import com.app.wintoss.databinding.FragmentLeaderboardBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.restApi.WebApi;
import com.app.wintoss.utils.Fun;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The leaderboard section of MainActivity, as activities.Leaderboard shows it: the top three
 * players in fixed header views and every later entry in the RecyclerView below them.
 */
public class LeaderboardFragment extends Fragment {
    FragmentLeaderboardBinding bind;
    List<LeaderboardResponse.DataItem> list;
    LeaderboardAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bind = FragmentLeaderboardBinding.inflate(inflater, container, false);

        list = new ArrayList<>();
        // A fixed size tells the RecyclerView that changes to its items do not change its own
        // size, so it need not lay itself out again on updates.
        bind.rv.setHasFixedSize(true);
        bind.rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new LeaderboardAdapter(list, getActivity());
        bind.rv.setAdapter(adapter);

        loadLeaderboard();
        return bind.getRoot();
    }

    private void loadLeaderboard() {
        ApiClient.restAdapter(getActivity()).create(ApiInterface.class).getLeaderbord().enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                if (response.isSuccessful() && response.body().getCode().equals("201")) {
                    // With fewer than three entries, a get(1) or get(2) call throws here and the
                    // rest of the header is left unset; the list below is still filled.
                    try {
                        bind.player1name.setText(response.body().getData().get(0).getName());
                        // The balance is shortened by Fun.coolNumberFormat after a leading space,
                        // so 1500 becomes " 1.5K".
                        bind.player1coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(0).getBalance()));
                        bind.player2name.setText(response.body().getData().get(1).getName());
                        bind.player2coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(1).getBalance()));
                        bind.player3name.setText(response.body().getData().get(2).getName());
                        bind.player3coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(2).getBalance()));

                        String url1 = response.body().getData().get(0).getProfile();
                        String url2 = response.body().getData().get(1).getProfile();
                        String url3 = response.body().getData().get(2).getProfile();

                        // For type email the profile value is appended to WebApi.Api.USERTHUMB;
                        // for any other type it is loaded unchanged.
                        if (response.body().getData().get(0).getType().equals("email")){
                            url1 = WebApi.Api.USERTHUMB+response.body().getData().get(0).getProfile();
                        }
                        if (response.body().getData().get(1).getType().equals("email")){
                            url2 = WebApi.Api.USERTHUMB+response.body().getData().get(1).getProfile();
                        }  if (response.body().getData().get(2).getType().equals("email")){
                            url3 = WebApi.Api.USERTHUMB+response.body().getData().get(2).getProfile();
                        }
                        // Glide shows the userpro drawable until each picture has loaded.
                        Glide.with(bind.getRoot()).load(url1).placeholder(R.drawable.userpro).into(bind.player1img);
                        Glide.with(bind.getRoot()).load(url2).placeholder(R.drawable.userpro).into(bind.player2img);
                        Glide.with(bind.getRoot()).load(url3).placeholder(R.drawable.userpro).into(bind.player3img);
                    }catch (Exception e){}

                    // Indexes 0 to 2 are already in the header, so only entries from the fourth on
                    // go into the list: a reply of five entries adds indexes 3 and 4, and three or
                    // fewer leave the list empty.
                    for (int i=0;i<response.body().getData().size();i++){
                        if (i>2){
                            list.add(response.body().getData().get(i));
                        }
                    }
                    // The loader is hidden and the list shown even when it has no rows.
                    bind.loader.setVisibility(View.GONE);
                    bind.rv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    // A code other than "201" shows the no-result layout in place of the list.
                    bind.loader.setVisibility(View.GONE);
                    bind.layoutNoResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // On a network or conversion failure only the loader is hidden, so neither the
                // list nor the no-result layout becomes visible.
                bind.loader.setVisibility(View.GONE);
            }
        });
    }
}
