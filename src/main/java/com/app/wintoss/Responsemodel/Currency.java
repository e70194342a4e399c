/*
 * Gson maps the currencies reply onto Currency, a wrapper whose data list holds one Datum per
 * currency with its ids, name, balance and rate; both toString methods end up printing only the
 * names.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** Reply of userCurrencies and getAllCurrencies: a list of currencies with their rates. */
public class Currency {
    /**
     * Keeps its empty-list start when the reply has no data key, because Gson builds the object
     * through the implicit no-arg constructor.
     */
    @SerializedName("data")
    private List<Datum> data = new ArrayList<>();

    public List<Datum> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Currency{data=" + data + "}";
    }

    public static class Datum {
        @SerializedName("id")
        private int id;
        @SerializedName("currency_id")
        private int currencyId;
        @SerializedName("name")
        private String name;
        @SerializedName("balance")
        private double balance;
        @SerializedName("rate")
        private double rate;

        public int getId() {
            return id;
        }

        public int getCurrencyId() {
            return currencyId;
        }

        public String getName() {
            return name;
        }

        public double getBalance() {
            return balance;
        }

        public double getRate() {
            return rate;
        }

        /**
         * Returning the name alone makes the outer toString print, e.g., Currency{data=[A, B]}.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
