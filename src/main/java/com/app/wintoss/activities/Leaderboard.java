/*
 * Fetches the leaderboard from the server and shows its first three entries in fixed podium views
 * and every later entry in a RecyclerView. onCreate builds the list, adapter and RecyclerView
 * before calling loadLeaderboard, so the reply callback can append to that same list and notify
 * the adapter. A reply with code "201" fills the podium and the list. Any other reply shows the
 * no-result layout instead, and a network failure only hides the loader.
 */
package com.app.wintoss.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.LeaderboardResponse;
import com.app.wintoss.adapters.LeaderboardAdapter;
import com.app.wintoss.databinding.ActivityLeaderboardBinding;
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

public class Leaderboard extends AppCompatActivity {
    Leaderboard activity;
    ActivityLeaderboardBinding bind;
    /**
     * Shared with LeaderboardAdapter by reference: the reply callback appends to this instance and
     * the adapter reads it after notifyDataSetChanged.
     */
    List<LeaderboardResponse.DataItem> list;
    LeaderboardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityLeaderboardBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        activity = Leaderboard.this;

        list = new ArrayList<>();
        bind.rv.setHasFixedSize(true);
        bind.rv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new LeaderboardAdapter(list, activity);
        bind.rv.setAdapter(adapter);

        loadLeaderboard();
        bind.back.setOnClickListener(view ->
                onBackPressed());
    }

    private void loadLeaderboard() {
        ApiClient.restAdapter(activity).create(ApiInterface.class).getLeaderbord().enqueue(new Callback<LeaderboardResponse>() {
            @Override
            public void onResponse(Call<LeaderboardResponse> call, Response<LeaderboardResponse> response) {
                // Both HTTP success and a body code of "201" are needed; anything else hides the
                // loader and shows the no-result layout.
                if (response.isSuccessful() && response.body().getCode().equals("201")) {
                    // Fewer than three entries makes a get(i) throw, which is swallowed here,
                    // leaving the remaining podium views unchanged; with two entries, players 1
                    // and 2 get names and coins, get(2) throws, and no image is loaded, since all
                    // Glide calls come after.
                    try {
                        bind.player1name.setText(response.body().getData().get(0).getName());
                        // The formatted balance is shown after a leading space.
                        bind.player1coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(0).getBalance()));
                        bind.player2name.setText(response.body().getData().get(1).getName());
                        bind.player2coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(1).getBalance()));
                        bind.player3name.setText(response.body().getData().get(2).getName());
                        bind.player3coin.setText(" "+ Fun.coolNumberFormat(response.body().getData().get(2).getBalance()));

                        String url1 = response.body().getData().get(0).getProfile();
                        String url2 = response.body().getData().get(1).getProfile();
                        String url3 = response.body().getData().get(2).getProfile();

                        // For entries of type "email" the profile value is appended to
                        // WebApi.Api.USERTHUMB; any other type loads the profile value unchanged.
                        if (response.body().getData().get(0).getType().equals("email")){
                            url1 = WebApi.Api.USERTHUMB+response.body().getData().get(0).getProfile();
                        }
                        if (response.body().getData().get(1).getType().equals("email")){
                            url2 = WebApi.Api.USERTHUMB+response.body().getData().get(1).getProfile();
                        }  if (response.body().getData().get(2).getType().equals("email")){
                            url3 = WebApi.Api.USERTHUMB+response.body().getData().get(2).getProfile();
                        }
                        Glide.with(activity)
                                .load(url1)
                                .placeholder(R.drawable.userpro)
                                .into(bind.player1img);
                        Glide.with(activity)
                                .load(url2)
                                .placeholder(R.drawable.userpro)
                                .into(bind.player2img);
                        Glide.with(activity)
                                .load(url3)
                                .placeholder(R.drawable.userpro)
                                .into(bind.player3img);
                    }catch (Exception e){}

                    // Indexes 0 to 2 are already on the podium, so only entries from the fourth on
                    // reach the list; ten entries give seven rows.
                    for (int i=0;i<response.body().getData().size();i++){
                        if (i>2){
                            list.add(response.body().getData().get(i));
                        }
                    }
                    bind.loader.setVisibility(View.GONE);
                    bind.rv.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    bind.loader.setVisibility(View.GONE);
                    bind.layoutNoResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<LeaderboardResponse> call, Throwable t) {
                // On failure the RecyclerView and the no-result layout both stay hidden, so the
                // screen is left empty.
                bind.loader.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Reached both from the system back action and from the back button wired in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
