/*
 * Shows a deposit screen where the user picks Bkash, Nagad or USDT, sees and copies the matching
 * address from App.AppConfig, and submits an amount with a transaction id. Each payment tile's
 * click handler writes selectedPaymentMethod and updates the layouts. The copy and submit handlers
 * then read that field, so it is the state the handlers share. Submitting checks both inputs,
 * shows the loading dialog, and calls ApiInterface.manualDeposit asynchronously. The outcome is
 * reported in a toast.
 */
package com.app.wintoss.fragments;

import android.content.Context;
import android.os.Build;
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
import com.app.wintoss.databinding.FragmentDepositBinding;
import com.app.wintoss.restApi.ApiClient;
import com.app.wintoss.restApi.ApiInterface;
import com.app.wintoss.utils.Fun;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositFragment extends Fragment {
    /**
     * Assigned in onCreateView; every click handler and both network callbacks read views through
     * it, so none of them may run before the view is inflated.
     */
    FragmentDepositBinding bind;
    /**
     * Created in onCreateView, so showProgress and dismissProgress depend on onCreateView having
     * run first; calling them earlier would hit a null dialog.
     */
    AlertDialog loading;
    /**
     * Starts as "Bkash" so the first screen shows the Bkash address. All comparisons use
     * equalsIgnoreCase, and any value other than Bkash or Nagad falls through to the USDT wallet
     * address branch.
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
        bind = FragmentDepositBinding.inflate(getLayoutInflater());
        loading = Fun.loading(getActivity());
        // The minimum texts are built once from the config values at inflate time; they do not
        // change when a tile is tapped.
        bind.minDepositTxtBkash.setText("The minimum deposit amount is " + App.AppConfig.getMinDepositBdt() + " BDT.All withdraw below the limit will be lost.");
        bind.minDepositTxtNagad.setText("The minimum deposit amount is " + App.AppConfig.getMinDepositBdt() + " BDT.All withdraw below the limit will be lost.");
        bind.minDepositTxtUsdt.setText("The minimum deposit amount is " + App.AppConfig.getMinDepositUsdt() + " USDT.All withdraw below the limit will be lost.");
        // Each of the three tile handlers does the same four things for its own method. It sets
        // the method, shows its layout and hides the other two, gives only its tile the selected
        // border, and shows its address. This keeps exactly one tile highlighted.
        bind.bkashPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPaymentMethod = "Bkash";
                bind.bkashLyt.setVisibility(View.VISIBLE);
                bind.nagadLyt.setVisibility(View.GONE);
                bind.usdtLyt.setVisibility(View.GONE);
                bind.bkashPay.setBackgroundResource(R.drawable.selected_border_darkgray);
                bind.nagadPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                bind.usdtPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                bind.depositWalletAddr.setText(App.AppConfig.getBkashAddress());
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
                bind.nagadPay.setBackgroundResource(R.drawable.selected_border_darkgray);
                bind.usdtPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                bind.depositWalletAddr.setText(App.AppConfig.getNagadAddress());
            }
        });
        bind.usdtPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPaymentMethod = "USDT";
                    bind.bkashLyt.setVisibility(View.GONE);
                    bind.nagadLyt.setVisibility(View.GONE);
                    bind.usdtLyt.setVisibility(View.VISIBLE);
                    bind.bkashPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                    bind.nagadPay.setBackgroundResource(R.drawable.rounded_color_darkgray);
                    bind.usdtPay.setBackgroundResource(R.drawable.selected_border_darkgray);
                    bind.depositWalletAddr.setText(App.AppConfig.getWalletAddress());
                }
            });
                // Picks the address from the field's current value rather than assuming Bkash. If
                // the view is rebuilt for the same fragment instance, the shown address still
                // matches the method last tapped.
                if (selectedPaymentMethod.equalsIgnoreCase("Bkash")){
                    bind.depositWalletAddr.setText(App.AppConfig.getBkashAddress());
                }else if (selectedPaymentMethod.equalsIgnoreCase("Nagad")){
                    bind.depositWalletAddr.setText(App.AppConfig.getNagadAddress());
                }else {
                    bind.depositWalletAddr.setText(App.AppConfig.getWalletAddress());
                }


        bind.walletAddrCopyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Mirrors the display branch above, so the copied text is the same address
                        // the user sees. The toast names which kind was copied.
                        if (selectedPaymentMethod.equalsIgnoreCase("Bkash")){
                            setClipboard(getActivity(), App.AppConfig.getBkashAddress());
                            Toast.makeText(getActivity(), "Bkash number copied", Toast.LENGTH_SHORT).show();
                        }else if (selectedPaymentMethod.equalsIgnoreCase("Nagad")){
                            setClipboard(getActivity(), App.AppConfig.getNagadAddress());
                            Toast.makeText(getActivity(), "Nagad number copied", Toast.LENGTH_SHORT).show();
                        }else {
                            setClipboard(getActivity(), App.AppConfig.getWalletAddress());
                            Toast.makeText(getActivity(), "Wallet address copied", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        bind.depositSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, and the amount is sent as the typed text. With both
                // fields empty, only the amount message appears because that check returns first.
                String amount = bind.depositAmount.getText().toString();
                String trxnId = bind.trxnId.getText().toString();
                if(TextUtils.isEmpty(amount)){
                    Toast.makeText(getActivity(), "Please enter deposit amount.", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(trxnId)){
                    Toast.makeText(getActivity(), "Please enter transaction id.", Toast.LENGTH_SHORT).show();
                    return;
                }


                // Both callbacks dismiss this dialog while the fragment is attached, so it closes
                // on success, on an error status and on a network failure.
                showProgress();
                // A new client and service proxy are built on every submit through
                // ApiClient.restAdapter with the current activity.
                ApiInterface api = ApiClient.restAdapter(getActivity()).create(ApiInterface.class);


                // The selected method travels with the amount and transaction id. enqueue returns
                // at once, and Retrofit on Android delivers the callbacks on the main thread,
                // which is why they can touch views.
                Call<DefResp> res = api.manualDeposit(amount,trxnId,selectedPaymentMethod);
                res.enqueue(new Callback<DefResp>() {
                    @Override
                    public void onResponse(Call<DefResp> call, Response<DefResp> response) {
                        // A reply that comes after the fragment has left its activity (the screen
                        // was rebuilt) is not shown.
                        if (getActivity() == null) return;
                        dismissProgress();
                            // The fields are cleared only when a reply with a body arrives, so the
                            // user's input stays in place otherwise, with the status message.
                            if (response.isSuccessful() && response.body() != null) {
                                bind.depositAmount.setText("");
                                bind.trxnId.setText("");
                                Toast.makeText(getActivity(), ""+ response.body().getMsg(), Toast.LENGTH_SHORT).show();

                            } else {
                                // Shows the HTTP status message. The "" + prefix turns a null
                                // message into the text "null" instead of throwing.
                                Toast.makeText(getActivity(), "" + response.message(), Toast.LENGTH_SHORT).show();
                            }

                    }

                    @Override
                    public void onFailure(Call<DefResp> call, Throwable t) {
                        // Same detached-fragment guard as onResponse, so a failure after the
                        // screen is gone shows nothing.
                        if (getActivity() == null) return;
                        dismissProgress();
                        Toast.makeText(getActivity(), "" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        return bind.getRoot();
    }

    /**
     * Copies plain text through whichever clipboard API the running SDK level offers. Below
     * HONEYCOMB it uses the older text ClipboardManager; otherwise it sets a ClipData labelled
     * "Copied Text". The context must be non-null because getSystemService is called on it.
     */
    private void setClipboard(Context context, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
    }

    /**
     * The isShowing check makes repeated calls harmless, so a second tap while a request is
     * pending does not show the dialog twice.
     */
    void showProgress() {
        if (!loading.isShowing())
            loading.show();
    }

    /**
     * Dismisses only when showing, so both callbacks can call it without checking the dialog state
     * first.
     */
    void dismissProgress() {
        if (loading.isShowing())
            loading.dismiss();
    }
}
