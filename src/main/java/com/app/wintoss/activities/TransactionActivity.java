/*
 * Hosts the coin history screen: it inflates the layout, wires the back button, and puts a
 * CoinHistory fragment into containerView.
 */
package com.app.wintoss.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.R;
import com.app.wintoss.account.CoinHistory;
import com.app.wintoss.databinding.ActivityTransactionBinding;

public class TransactionActivity extends AppCompatActivity {
    ActivityTransactionBinding bind;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = ActivityTransactionBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());
        // -- Click Back Button
        bind.back.setOnClickListener(view -> onBackPressed());

        // This runs unconditionally on every onCreate, so each creation installs a fresh
        // CoinHistory in containerView.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new CoinHistory()).commit();
    }
}
