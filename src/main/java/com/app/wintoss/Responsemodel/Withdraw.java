/*
 * Gson turns the withdrawals reply into a list of Datum rows, each holding a name, an amount and a
 * creation time.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of getAllWithdraws: the recent withdrawals of all accounts. */
public class Withdraw {
    /**
     * Stays an empty list when the reply has no data key.
     */
    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        @SerializedName("name")
        private String name;
        @SerializedName("amount")
        private double amount;
        /**
         * Kept as the server's text; nothing here parses it.
         */
        @SerializedName("created_at")
        private String createdAt;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
