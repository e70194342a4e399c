/*
 * Gson turns the leaderboard reply into a code and a list of DataItem rows, each with a name, a
 * coin balance, a profile image value and a type.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Reply of api/auth/leaderboard: accounts ranked by their coins. */
public class LeaderboardResponse {
    @SerializedName("code")
    private String code;
    /**
     * Has no initial value, so a reply without data leaves this null rather than empty.
     */
    @SerializedName("data")
    private List<DataItem> data;

    public String getCode() {
        return code;
    }

    public List<DataItem> getData() {
        return data;
    }

    public static class DataItem {
        @SerializedName("name")
        private String name;
        /**
         * An int, so a missing balance reads as 0.
         */
        @SerializedName("balance")
        private int balance;
        @SerializedName("profile")
        private String profile;
        @SerializedName("type")
        private String type;

        public String getName() {
            return name;
        }

        public int getBalance() {
            return balance;
        }

        public String getProfile() {
            return profile;
        }

        public String getType() {
            return type;
        }
    }
}
