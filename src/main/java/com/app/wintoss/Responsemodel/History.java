/*
 * Models a history reply: a numeric code plus six lists of records (deposits, withdraws,
 * transfers, toss, spin, lucky), each element mapped by Gson into the inner HistoryData type.
 * Getters and setters pass the lists through unchanged, so a key absent from the JSON yields null
 * rather than an empty list. HistoryData fills in defaults for currency and amount on read, while
 * its other getters return null when their key is missing.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class History {

    @SerializedName("code")
    @Expose
    private Integer code;

    @SerializedName("deposits")
    @Expose
    private List<HistoryData> deposits;

    /**
     * The JSON key is plural (withdraws) while the field and its accessors use withdraw; renaming
     * either side must keep the annotation value as it is.
     */
    @SerializedName("withdraws")
    @Expose
    private List<HistoryData> withdraw;

    @SerializedName("transfers")
    @Expose
    private List<HistoryData> transfers;

    @SerializedName("toss")
    @Expose
    private List<HistoryData> toss;

    @SerializedName("spin")
    @Expose
    private List<HistoryData> spin;

    @SerializedName("lucky")
    @Expose
    private List<HistoryData> lucky;

    public List<HistoryData> getDeposits() {
        return deposits;
    }

    public void setDeposits(List<HistoryData> deposits) {
        this.deposits = deposits;
    }

    public List<HistoryData> getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(List<HistoryData> withdraw) {
        this.withdraw = withdraw;
    }

    public List<HistoryData> getTransfers() {
        return transfers;
    }

    public void setTransfers(List<HistoryData> transfers) {
        this.transfers = transfers;
    }

    public List<HistoryData> getToss() {
        return toss;
    }

    public void setToss(List<HistoryData> toss) {
        this.toss = toss;
    }

    public List<HistoryData> getSpin() {
        return spin;
    }

    public void setSpin(List<HistoryData> spin) {
        this.spin = spin;
    }

    public List<HistoryData> getLucky() {
        return lucky;
    }

    public void setLucky(List<HistoryData> lucky) {
        this.lucky = lucky;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * All six lists use this same shape, so a record may carry only some of these keys and leave
     * the others null.
     */
    public class HistoryData {
        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("currency")
        @Expose
        private String currency;

        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("amount")
        @Expose
        private Integer amount;

        @SerializedName("wallet_address")
        @Expose
        private String walletAddress;

        @SerializedName("transaction_id")
        @Expose
        private String transactionId;

        @SerializedName("status")
        @Expose
        private Integer status;

        /**
         * Kept as a boxed Integer like status, so an absent bet_type reads as null, not 0.
         */
        @SerializedName("bet_type")
        @Expose
        private Integer bet_type;

        public String getName() {
            return name;
        }

        public void setName(String username) {
            this.name = username;
        }

        public String getCurrency() {
            // A null currency, whether missing from the JSON or set through setCurrency(null),
            // reads as "Wincoin", while the field itself keeps the null.
            return currency == null ? "Wincoin" : currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Integer getAmount() {
            // A null amount reads as 0, so callers can unbox or add it without a null check; for
            // example, a record with no amount key returns 0.
            return amount != null ? amount : 0;
        }

        public void setAmount(Integer amount) {
            this.amount = amount;
        }

        public String getWalletAddress() {
            return walletAddress;
        }

        public void setWalletAddress(String walletAddress) {
            this.walletAddress = walletAddress;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Integer getBet_type() {
            return bet_type;
        }

        public void setBet_type(Integer bet_type) {
            this.bet_type = bet_type;
        }

        /**
         * Declared after the accessors but mapped like the other fields; Gson matches it by the
         * created_at key, not by declaration order.
         */
        @SerializedName("created_at")
        @Expose
        private String createdAt;

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }
    }
}
