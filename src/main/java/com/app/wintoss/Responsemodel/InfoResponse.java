/*
 * Holds the app name, icon value and status from a JSON reply mapped by Gson; status stays 0 when
 * its key is absent.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class InfoResponse {

    @SerializedName("appname")
    private String appname;
    @SerializedName("appicon")
    private String appicon;
    @SerializedName("status")
    private int status;

    public InfoResponse() {
    }

    public String getAppname() {
        return appname;
    }

    public String getAppicon() {
        return appicon;
    }

    public int getStatus() {
        return status;
    }
}
