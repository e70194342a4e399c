/*
 * Gson fills LoginResp from the login reply; LoginActivity.login compares code with "201", stores
 * the token, and copies the nested User into App.User and into the wallet preferences.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

/** Reply of api/auth/login: the code and message, the session token and the account. */
public class LoginResp {
    @SerializedName("code")
    private String code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        // A missing msg becomes a single space, so the Toasts that show it never get null.
        return msg == null ? " " : msg;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        @SerializedName("name")
        private String name;
        @SerializedName("profile")
        private String profile;
        @SerializedName("refferal_id")
        private String refferalId;
        /**
         * The coin balance, which LoginActivity.login passes to Pref.UpdateWallet as an int.
         */
        @SerializedName("balance")
        private int balance;
        /**
         * LoginActivity stores this and balanceBdt as text through String.valueOf, so 12.5 becomes
         * "12.5" and 0 becomes "0.0".
         */
        @SerializedName("balance_usdt")
        private double balanceUsdt;
        @SerializedName("balance_bdt")
        private double balanceBdt;

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }

        public String getRefferalId() {
            return refferalId;
        }

        public int getBalance() {
            return balance;
        }

        public double getBalanceUsdt() {
            return balanceUsdt;
        }

        public double getBalanceBdt() {
            return balanceBdt;
        }
    }
}
