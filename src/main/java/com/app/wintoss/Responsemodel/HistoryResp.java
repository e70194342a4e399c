/*
 * Gson fills one HistoryResp per element of the history replies; each field is a plain copy of one
 * JSON key, read back through its getter, with no conversion.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

/** One row of the coin history (History) and the reward history (rewardHistory). */
public class HistoryResp {
    /**
     * An int, so a row whose JSON lacks view_type reads as 0.
     */
    @SerializedName("view_type")
    private int viewType;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("type")
    private String type;
    /**
     * Both inserted_at and date stay raw strings; neither is parsed here.
     */
    @SerializedName("inserted_at")
    private String insertedAt;
    @SerializedName("date")
    private String date;
    @SerializedName("tran_type")
    private String tranType;
    /**
     * Kept as text, so the amount is shown exactly as the server wrote it, with no rounding or
     * parsing.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("status")
    private String status;

    public int getViewType() {
        return viewType;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getType() {
        return type;
    }

    public String getInsertedAt() {
        return insertedAt;
    }

    public String getDate() {
        return date;
    }

    public String getTranType() {
        return tranType;
    }

    public String getAmount() {
        return amount;
    }

    public String getStatus() {
        return status;
    }
}
