/*
 * Shows a user's records in six categories (deposit, withdraw, transfer, toss, spin, lucky), one
 * RecyclerView list each, with a row of tab buttons choosing which list is visible. onCreate
 * creates the six empty lists, hands each one to an AllHistoryAdapter tagged with its category
 * name, and attaches that adapter to its RecyclerView. It then wires the back, transaction-history
 * and tab buttons. Last, it sends a single Retrofit request whose response fills all six lists in
 * place and notifies their adapters, so the lists and adapters must exist before the request is
 * enqueued.
 */
package com.app.wintoss.account;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.History;
import com.app.wintoss.activities.TransactionActivity;
import com.app.wintoss.adapters.AllHistoryAdapter;
import com.app.wintoss.databinding.ActivityHistoryBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends AppCompatActivity {

    /**
     * View binding for the history layout; it is assigned first in onCreate, and every listener
     * and the network callback reach their views through it.
     */
    ActivityHistoryBinding bind;

    /**
     * One list per category, created empty in onCreate and never reassigned, so the objects handed
     * to the adapters are the same ones the network callback later appends to.
     */
    List<History.HistoryData> depositHistoryList, withdrawHistoryList, tossHistoryList, transferHistoryList, spinHistoryList, luckyHistoryList;
    /**
     * One adapter per category, each built over the matching list above; the callback calls
     * notifyDataSetChanged on all six after filling the lists.
     */
    AllHistoryAdapter depositAdapter, withdrawAdapter, tossAdapter, transferAdapter, spinAdapter, luckyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any of the bind accesses below, which would
        // otherwise dereference a null field.
        bind = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(bind.getRoot());

        // The lists must exist before the adapters below are constructed, because each adapter
        // receives its list at construction.
        depositHistoryList = new ArrayList<>();
        withdrawHistoryList = new ArrayList<>();
        tossHistoryList = new ArrayList<>();
        transferHistoryList = new ArrayList<>();
        spinHistoryList = new ArrayList<>();
        luckyHistoryList = new ArrayList<>();

        // Each RecyclerView gets a vertical LinearLayoutManager, without which it lays out no
        // rows; the same three steps repeat for every category, with the third adapter argument
        // naming that category.
        bind.depositHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        depositAdapter = new AllHistoryAdapter(depositHistoryList, this, "deposit");
        bind.depositHistoryRv.setAdapter(depositAdapter);

        bind.withdrawHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        withdrawAdapter = new AllHistoryAdapter(withdrawHistoryList, this, "withdraw");
        bind.withdrawHistoryRv.setAdapter(withdrawAdapter);

        bind.transferHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        transferAdapter = new AllHistoryAdapter(transferHistoryList, this, "transfer");
        bind.transferHistoryRv.setAdapter(transferAdapter);

        bind.tossHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        tossAdapter = new AllHistoryAdapter(tossHistoryList, this, "toss");
        bind.tossHistoryRv.setAdapter(tossAdapter);

        bind.spinHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        spinAdapter = new AllHistoryAdapter(spinHistoryList, this, "spin");
        bind.spinHistoryRv.setAdapter(spinAdapter);

        bind.luckyHistoryRv.setLayoutManager(new LinearLayoutManager(this));
        luckyAdapter = new AllHistoryAdapter(luckyHistoryList, this, "lucky");
        bind.luckyHistoryRv.setAdapter(luckyAdapter);

        // The back arrow goes through onBackPressed, so it takes the same path as the system back
        // button.
        bind.back.setOnClickListener(v -> {
            onBackPressed();
        });

        //TxnHistory
        bind.transactionHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HistoryActivity.this, TransactionActivity.class));
            }
        });

        // The six tab listeners share one pattern: the tapped tab gets the rounded_shape_tab
        // background and white text, the other five get a transparent background and black text,
        // and only the tapped tab's layout is VISIBLE while the rest are GONE and take no space.
        // Each handler sets all six tabs explicitly, so adding or removing a category means
        // editing every handler. A tap only switches visibility; it never fetches data.
        bind.hisDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind.hisDeposit.setBackgroundResource(R.drawable.rounded_shape_tab);
                bind.hisWithdraw.setBackgroundResource(R.drawable.transparent);
                bind.hisTransfer.setBackgroundResource(R.drawable.transparent);
                bind.hisToss.setBackgroundResource(R.drawable.transparent);
                bind.hisSpin.setBackgroundResource(R.drawable.transparent);
                bind.hisLucky.setBackgroundResource(R.drawable.transparent);

                bind.txtDeposit.setTextColor(getResources().getColor(R.color.white));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.black));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.black));
                bind.txtToss.setTextColor(getResources().getColor(R.color.black));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.black));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.black));

                bind.depositHistoryLyt.setVisibility(View.VISIBLE);
                bind.withdrawHistoryLyt.setVisibility(View.GONE);
                bind.transferHistoryLyt.setVisibility(View.GONE);
                bind.tossHistoryLyt.setVisibility(View.GONE);
                bind.spinHistoryLyt.setVisibility(View.GONE);
                bind.luckyHistoryLyt.setVisibility(View.GONE);
            }
        });

        // Withdraw tab: same pattern, selecting withdrawHistoryLyt.
        bind.hisWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bind.hisDeposit.setBackgroundResource(R.drawable.transparent);
                bind.hisWithdraw.setBackgroundResource(R.drawable.rounded_shape_tab);
                bind.hisTransfer.setBackgroundResource(R.drawable.transparent);
                bind.hisToss.setBackgroundResource(R.drawable.transparent);
                bind.hisSpin.setBackgroundResource(R.drawable.transparent);
                bind.hisLucky.setBackgroundResource(R.drawable.transparent);


                bind.txtDeposit.setTextColor(getResources().getColor(R.color.black));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.white));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.black));
                bind.txtToss.setTextColor(getResources().getColor(R.color.black));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.black));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.black));

                bind.depositHistoryLyt.setVisibility(View.GONE);
                bind.withdrawHistoryLyt.setVisibility(View.VISIBLE);
                bind.transferHistoryLyt.setVisibility(View.GONE);
                bind.tossHistoryLyt.setVisibility(View.GONE);
                bind.spinHistoryLyt.setVisibility(View.GONE);
                bind.luckyHistoryLyt.setVisibility(View.GONE);
            }
        });

        // Transfer tab: same pattern, selecting transferHistoryLyt.
        bind.hisTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bind.hisDeposit.setBackgroundResource(R.drawable.transparent);
                bind.hisWithdraw.setBackgroundResource(R.drawable.transparent);
                bind.hisTransfer.setBackgroundResource(R.drawable.rounded_shape_tab);
                bind.hisToss.setBackgroundResource(R.drawable.transparent);
                bind.hisSpin.setBackgroundResource(R.drawable.transparent);
                bind.hisLucky.setBackgroundResource(R.drawable.transparent);


                bind.txtDeposit.setTextColor(getResources().getColor(R.color.black));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.black));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.white));
                bind.txtToss.setTextColor(getResources().getColor(R.color.black));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.black));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.black));

                bind.depositHistoryLyt.setVisibility(View.GONE);
                bind.withdrawHistoryLyt.setVisibility(View.GONE);
                bind.transferHistoryLyt.setVisibility(View.VISIBLE);
                bind.tossHistoryLyt.setVisibility(View.GONE);
                bind.spinHistoryLyt.setVisibility(View.GONE);
                bind.luckyHistoryLyt.setVisibility(View.GONE);
            }
        });

        // Toss tab: same pattern, selecting tossHistoryLyt.
        bind.hisToss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bind.hisDeposit.setBackgroundResource(R.drawable.transparent);
                bind.hisWithdraw.setBackgroundResource(R.drawable.transparent);
                bind.hisTransfer.setBackgroundResource(R.drawable.transparent);
                bind.hisToss.setBackgroundResource(R.drawable.rounded_shape_tab);
                bind.hisSpin.setBackgroundResource(R.drawable.transparent);
                bind.hisLucky.setBackgroundResource(R.drawable.transparent);



                bind.txtDeposit.setTextColor(getResources().getColor(R.color.black));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.black));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.black));
                bind.txtToss.setTextColor(getResources().getColor(R.color.white));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.black));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.black));

                bind.depositHistoryLyt.setVisibility(View.GONE);
                bind.withdrawHistoryLyt.setVisibility(View.GONE);
                bind.transferHistoryLyt.setVisibility(View.GONE);
                bind.tossHistoryLyt.setVisibility(View.VISIBLE);
                bind.spinHistoryLyt.setVisibility(View.GONE);
                bind.luckyHistoryLyt.setVisibility(View.GONE);
            }
        });

        // Spin tab: same pattern, selecting spinHistoryLyt.
        bind.hisSpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bind.hisDeposit.setBackgroundResource(R.drawable.transparent);
                bind.hisWithdraw.setBackgroundResource(R.drawable.transparent);
                bind.hisTransfer.setBackgroundResource(R.drawable.transparent);
                bind.hisToss.setBackgroundResource(R.drawable.transparent);
                bind.hisSpin.setBackgroundResource(R.drawable.rounded_shape_tab);
                bind.hisLucky.setBackgroundResource(R.drawable.transparent);



                bind.txtDeposit.setTextColor(getResources().getColor(R.color.black));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.black));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.black));
                bind.txtToss.setTextColor(getResources().getColor(R.color.black));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.white));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.black));

                bind.depositHistoryLyt.setVisibility(View.GONE);
                bind.withdrawHistoryLyt.setVisibility(View.GONE);
                bind.transferHistoryLyt.setVisibility(View.GONE);
                bind.tossHistoryLyt.setVisibility(View.GONE);
                bind.spinHistoryLyt.setVisibility(View.VISIBLE);
                bind.luckyHistoryLyt.setVisibility(View.GONE);
            }
        });

        // Lucky tab: same pattern, selecting luckyHistoryLyt.
        bind.hisLucky.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bind.hisDeposit.setBackgroundResource(R.drawable.transparent);
                bind.hisWithdraw.setBackgroundResource(R.drawable.transparent);
                bind.hisTransfer.setBackgroundResource(R.drawable.transparent);
                bind.hisToss.setBackgroundResource(R.drawable.transparent);
                bind.hisSpin.setBackgroundResource(R.drawable.transparent);
                bind.hisLucky.setBackgroundResource(R.drawable.rounded_shape_tab);



                bind.txtDeposit.setTextColor(getResources().getColor(R.color.black));
                bind.txtWithdraw.setTextColor(getResources().getColor(R.color.black));
                bind.txtTransfer.setTextColor(getResources().getColor(R.color.black));
                bind.txtToss.setTextColor(getResources().getColor(R.color.black));
                bind.txtSpin.setTextColor(getResources().getColor(R.color.black));
                bind.txtLucky.setTextColor(getResources().getColor(R.color.white));

                bind.depositHistoryLyt.setVisibility(View.GONE);
                bind.withdrawHistoryLyt.setVisibility(View.GONE);
                bind.transferHistoryLyt.setVisibility(View.GONE);
                bind.tossHistoryLyt.setVisibility(View.GONE);
                bind.spinHistoryLyt.setVisibility(View.GONE);
                bind.luckyHistoryLyt.setVisibility(View.VISIBLE);
            }
        });


        // Builds the Retrofit service from ApiClient with this activity as context; because this
        // runs in onCreate, each recreation of the activity, such as after a rotation, sends the
        // request again into fresh empty lists.
        ApiInterface api = ApiClient.restAdapter(this).create(ApiInterface.class);

        // enqueue sends the request in the background and returns at once; on Android, Retrofit
        // delivers onResponse and onFailure on the main thread, so the lists and adapters can be
        // changed directly inside them.
        api.getAllHistories().enqueue(new Callback<History>() {
            @Override
            public void onResponse(Call<History> call, Response<History> response) {
                // A non-2xx status or an empty body leaves all six lists empty and shows no
                // message, because onFailure only covers transport and parsing errors.
                if (response.isSuccessful() && response.body() != null) {

                    History model = response.body();
                    // Serializes the parsed response back to JSON with Gson and writes it to the
                    // log under the "HISTORY: " tag.
                    Log.e("HISTORY: ", new Gson().toJson(model));

                    // addAll appends to lists that start empty in onCreate, so each list ends up
                    // holding that category's records in server order. Each getter must return a
                    // list, not null, because ArrayList.addAll throws NullPointerException on
                    // null, and that would stop the categories after it from being filled.
                    depositHistoryList.addAll(response.body().getDeposits());
                    withdrawHistoryList.addAll(response.body().getWithdraw());
                    transferHistoryList.addAll(response.body().getTransfers());
                    tossHistoryList.addAll(response.body().getToss());
                    spinHistoryList.addAll(response.body().getSpin());
                    luckyHistoryList.addAll(response.body().getLucky());

                    // notifyDataSetChanged makes each RecyclerView rebind all of its rows after
                    // the lists are filled; the six calls are independent, so their order does not
                    // matter.
                    depositAdapter.notifyDataSetChanged();
                    withdrawAdapter.notifyDataSetChanged();
                    transferAdapter.notifyDataSetChanged();
                    tossAdapter.notifyDataSetChanged();
                    luckyAdapter.notifyDataSetChanged();
                    spinAdapter.notifyDataSetChanged();
                }
            }

            // On a failure the lists stay empty and the user sees the failure's message.
            @Override
            public void onFailure(Call<History> call, Throwable t) {
                // Prefixing with "" yields a String even when getMessage() returns null, in which
                // case the toast reads "null".
                Toast.makeText(HistoryActivity.this, "" + t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });


    }


    /**
     * Only delegates to the default back handling; both the system back button and the back arrow
     * end up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
