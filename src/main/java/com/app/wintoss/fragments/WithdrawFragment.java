/*
 * Builds a withdrawal form for three payout methods: Bkash, Nagad and USDT. Tapping a method
 * button stores its name in selectedPaymentMethod, shows that method's layout and notice,
 * highlights the button, and sets the address label and hint. On submit, the handler checks the
 * amount against the configured minimum for the chosen currency and requires a non-empty address.
 * It then sends amount, address and method through ApiInterface.withdraw while the loading dialog
 * is open. A success clears the inputs and shows the server's message, and any other outcome shows
 * a status or error message.
 */
package com.app.wintoss.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.Responsemodel.DefResp;
import com.app.wintoss.databinding.FragmentWithdrawBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawFragment extends Fragment {

    FragmentWithdrawBinding bind;
    AlertDialog loading;
    /**
     * The default matches the "Phone Number" label and Bkash hint set in onCreateView. If no
     * method button is tapped, "Bkash" is sent.
     */
    String selectedPaymentMethod = "Bkash";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        bind = FragmentWithdrawBinding.inflate(getLayoutInflater());

        loading = Fun.loading(getActivity());
        // The notices are filled once from App.AppConfig when the view is built, and both BDT
        // methods share the same minimum.
        bind.minWithdrawTxtBkash.setText("The minimum withdrawl amount is " + App.AppConfig.getMinWithdrawBdt() + " BDT.All withdraw below the limit will be lost.");
        bind.minWithdrawTxtNagad.setText("The minimum withdrawl amount is " + App.AppConfig.getMinWithdrawBdt() + " BDT.All withdraw below the limit will be lost.");
        bind.minWithdrawTxtUsdt.setText("The minimum withdrawl amount is " + App.AppConfig.getGetMinWithdrawUsdt() + " USDT.All withdraw below the limit will be lost.");

        bind.walletTxt.setText("Phone Number");
        bind.wAddr.setHint("Enter bkash number");

        // All three method handlers set the same group of views: method name, visible layout,
        // selected border and the address label and hint. A new method must be added to every
        // handler, or the views it skips keep the previous method's state.
        bind.bkashPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaymentMethod = "Bkash";
                bind.bkashLyt.setVisibility(View.VISIBLE);
                bind.nagadLyt.setVisibility(View.GONE);
                bind.usdtLyt.setVisibility(View.GONE);
                bind.bkashPay.setBackgroundResource(R.drawable.selected_border_darkgray);
                bind.nagadPay.setBackgroundResource((R.drawable.rounded_color_darkgray));
                bind.usdtPay.setBackgroundResource((R.drawable.rounded_color_darkgray));
                bind.walletTxt.setText("Phone Number");
                bind.wAddr.setHint("Enter Bkash Number");
            }
        });

        bind.nagadPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaymentMethod = "Nagad";
                bind.bkashLyt.setVisibility(View.GONE);
                bind.nagadLyt.setVisibility(View.VISIBLE);
                bind.usdtLyt.setVisibility(View.GONE);
                bind.bkashPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                bind.nagadPay.setBackgroundResource((R.drawable.selected_border_darkgray));
                bind.usdtPay.setBackgroundResource((R.drawable.rounded_color_darkgray));
                bind.walletTxt.setText("Phone Number");
                bind.wAddr.setHint("Enter Nagad Number");
            }
        });
        bind.usdtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit handler compares against exactly "USDT" to pick the USDT minimum;
                // "Bkash" and "Nagad" both use the BDT minimum.
                selectedPaymentMethod = "USDT";
                bind.bkashLyt.setVisibility(View.GONE);
                bind.nagadLyt.setVisibility(View.GONE);
                bind.usdtLyt.setVisibility(View.VISIBLE);
                bind.bkashPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                bind.nagadPay.setBackgroundResource((R.drawable.rounded_color_darkgray));
                bind.usdtPay.setBackgroundResource((R.drawable.selected_border_darkgray));
                bind.walletTxt.setText("Wallet Address");
                bind.wAddr.setHint("Enter USDT Wallet Address");
            }
        });

        bind.withdrawSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is sent as the typed text, not the parsed number. For example, "0100"
                // passes the check as 100 and goes to the server as "0100".
                String amount = bind.depositAmount.getText().toString();
                String wAddr = bind.wAddr.getText().toString();
                boolean usdt = selectedPaymentMethod.equals("USDT");
                // The minimum stays as text so the toast can show it exactly as configured.
                String min = usdt ? App.AppConfig.getGetMinWithdrawUsdt() : App.AppConfig.getMinWithdrawBdt();
                // Text that is not a plain number is caught before parsing, because
                // Double.parseDouble throws on it: "" and "." get the first toast. The minimum is
                // the configured one that the selected method's notice shows; with 1000 BDT,
                // "999.5" gets the minimum toast and "1000" passes.
                if (!amount.matches("\\d+(\\.\\d*)?|\\.\\d+")) {
                    Toast.makeText(getActivity(), "Please enter withdraw amount.", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(amount) < Double.parseDouble(min)) {
                    // For USDT the minimum is shown with a dollar sign; a minimum of "10" reads
                    // "Minimum withdraw amount is $10 USDT.", while BDT reads "Minimum withdraw
                    // amount is 500 BDT." for a minimum of "500".
                    Toast.makeText(getActivity(), "Minimum withdraw amount is " + (usdt ? "$" + min + " USDT." : min + " BDT."), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(wAddr)) {
                    Toast.makeText(getActivity(), "Please enter wallet address.", Toast.LENGTH_SHORT).show();
                } else {
                    // Both callbacks dismiss this dialog while the fragment is attached, so it
                    // closes whether the request succeeds or fails.
                    showProgress();
                    ApiInterface apiInterface = ApiClient.restAdapter(getActivity()).create(ApiInterface.class);
                    Call<DefResp> call;
                    // The arguments go in the order amount, address, method, and the method is one
                    // of the three strings set by the buttons.
                    call = apiInterface.withdraw(amount, wAddr, selectedPaymentMethod);
                    call.enqueue(new Callback<DefResp>() {
                        @Override
                        public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                            // A reply that comes after the fragment has left its activity (the
                            // screen was rebuilt) is not shown.
                            if (getActivity() == null) return;
                            dismissProgress();
                            // The fields are cleared only on success. A non-2xx response keeps the
                            // input and shows the status message. A null message displays as
                            // "null" through string concatenation.
                            if (response.isSuccessful() && response.body() != null) {
                                bind.depositAmount.setText("");
                                bind.wAddr.setText("");
                                Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<DefResp> call, Throwable t) {
                            if (getActivity() == null) return;
                            dismissProgress();
                            // A network or conversion failure shows the throwable's message and
                            // keeps the typed input.
                            Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });

        return bind.getRoot();
    }

    /**
     * The isShowing checks keep a second show or dismiss from acting on a dialog already in that
     * state.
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
