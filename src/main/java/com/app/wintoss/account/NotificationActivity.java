/*
 * Sets up an empty list, fetches the notifications once with getNoti, and after a successful reply
 * shows them and records their count in Pref under NOTI.
 */
package com.app.wintoss.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.defListResp;
import com.app.wintoss.adapters.NotificationAdapter;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Pref;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the account's notifications and stores how many there are, which MainActivity's badge
 * shows.
 */
public class NotificationActivity extends AppCompatActivity {
    List<defListResp> list;
    NotificationAdapter adapter;
    /**
     * Used only to store the notification count.
     */
    Pref pref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        pref = new Pref(this);

        list = new ArrayList<>();
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(list, this);
        rv.setAdapter(adapter);
        // The back view closes this screen, as the system back key would.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());

        ApiClient.restAdapter(this).create(ApiInterface.class).getNoti().enqueue(new Callback<List<defListResp>>() {
            @Override
            public void onResponse(Call<List<defListResp>> call, Response<List<defListResp>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    list.addAll(response.body());
                    adapter.notifyDataSetChanged();
                    // The list starts empty on each onCreate, so this stores exactly the reply's
                    // size; 4 notifications store 4.
                    pref.setIntData(pref.NOTI, list.size());
                }
            }

            // A failed request leaves the list empty and the stored count as it was.
            @Override
            public void onFailure(Call<List<defListResp>> call, Throwable t) {
            }
        });
    }
}
