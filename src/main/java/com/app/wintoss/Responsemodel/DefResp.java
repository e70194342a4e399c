/*
 * Carries one JSON reply whose keys Gson maps onto the fields named in each @SerializedName. There
 * are no setters, so values come only from deserialization and are read back through the getters.
 * Absent numeric keys leave their fields at 0.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class DefResp {

    @SerializedName("data1")
    private String data1;
    @SerializedName("data2")
    private String data2;
    @SerializedName("coin")
    private String coin;
    @SerializedName("interval")
    private int interval;
    @SerializedName("msg")
    private String msg;
    @SerializedName("balance")
    private int balance;
    @SerializedName("limit")
    private int limit;
    @SerializedName("balance_usdt")
    private double balanceUsdt;
    @SerializedName("last_win")
    private double lastWin;
    @SerializedName("code")
    private String code;

    public DefResp() {
    }

    public String getData1() {
        return data1;
    }

    public String getData2() {
        return data2;
    }

    public String getCoin() {
        return coin;
    }

    public int getInterval() {
        return interval;
    }

    public String getMsg() {
        // A missing or null msg comes back as a single space, so callers can display it without a
        // null check.
        return msg == null ? " " : msg;
    }

    public int getBalance() {
        return balance;
    }

    public double getBalanceUsdt() {
        return balanceUsdt;
    }

    public double getLastWin() {
        return lastWin;
    }

    public String getCode() {
        return code;
    }

    public int getLimit() {
        return limit;
    }
}
