/*
 * Gson maps the config reply into a list of DataItem settings and a list of SpinItem wheel slots.
 * Splash keeps only the first DataItem, as App.AppConfig, and the whole spin list, as
 * Const.spinItems, before it starts any login, so screens opened later read both from there.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of api/config: the app's settings and the spin wheel's slots. */
public class SettingResp {
    /**
     * Splash refuses to go on when this list is empty and shows a Toast instead.
     */
    @SerializedName("data")
    private List<DataItem> data;
    @SerializedName("spin_items")
    private List<SpinItem> spinItems;

    public List<DataItem> getData() {
        return data;
    }

    public List<SpinItem> getSpinItems() {
        return spinItems;
    }

    public static class DataItem {
        /**
         * Rates, minimums and payment addresses all stay strings; a caller that needs a number has
         * to parse them itself.
         */
        @SerializedName("coin_rate")
        private String coinRate;
        /**
         * Ints, so a missing spin_low or spin_high reads as 0.
         */
        @SerializedName("spin_low")
        private int spinLow;
        @SerializedName("spin_high")
        private int spinHigh;
        /**
         * The serialized names fix the JSON keys, so only the Java field names can be renamed
         * freely.
         */
        @SerializedName("privacy_policy")
        private String privacy_policy;
        @SerializedName("refer_msg")
        private String refer_msg;
        @SerializedName("min_deposit_bdt")
        private String minDepositBdt;
        @SerializedName("min_deposit_usdt")
        private String minDepositUsdt;
        @SerializedName("min_withdraw_bdt")
        private String minWithdrawBdt;
        @SerializedName("min_withdraw_usdt")
        private String minWithdrawUsdt;
        @SerializedName("bkash_address")
        private String bkashAddress;
        @SerializedName("nagad_address")
        private String nagadAddress;
        @SerializedName("wallet_address")
        private String walletAddress;

        public String getCoinRate() {
            return coinRate;
        }

        public int getSpinLow() {
            return spinLow;
        }

        public int getSpinHigh() {
            return spinHigh;
        }

        public String getPrivacy_policy() {
            return privacy_policy;
        }

        public String getRefer_msg() {
            return refer_msg;
        }

        public String getMinDepositBdt() {
            return minDepositBdt;
        }

        public String getMinDepositUsdt() {
            return minDepositUsdt;
        }

        public String getMinWithdrawBdt() {
            return minWithdrawBdt;
        }

        /**
         * Callers reach min_withdraw_usdt through this getter under the name
         * getGetMinWithdrawUsdt.
         */
        public String getGetMinWithdrawUsdt() {
            return minWithdrawUsdt;
        }

        public String getBkashAddress() {
            return bkashAddress;
        }

        public String getNagadAddress() {
            return nagadAddress;
        }

        public String getWalletAddress() {
            return walletAddress;
        }
    }

    /**
     * One wheel slot, holding its color and its coin value as text; Gson keeps the slots in the
     * order the server lists them.
     */
    public static class SpinItem {
        @SerializedName("color")
        private String color;
        @SerializedName("coin")
        private String coin;

        public String getColor() {
            return color;
        }

        public String getCoin() {
            return coin;
        }
    }
}
