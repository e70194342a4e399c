/*
 * Holds a title, message and creation time from JSON, plus a viewType that starts at 0 and can be
 * changed locally.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class defListResp {
    @SerializedName("title")
    private String title;
    @SerializedName("msg")
    private String msg;
    @SerializedName("created_at")
    private String created_at;
    private int viewType = 0;

    public defListResp() {
    }

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Returns this so the call can be chained onto a freshly parsed item; for example,
     * item.setViewType(1) yields the same item with type 1.
     */
    public defListResp setViewType(int viewType) {
        this.viewType = viewType;
        return this;

    }
}
