/*
 * Wraps a JSON reply holding a status number and a nested data object, which Gson maps into the
 * inner Data type. Callers read getData() and then its getters; data is null if the reply has no
 * data key.
 */
package com.app.wintoss.Responsemodel;

import com.google.gson.annotations.SerializedName;

public class MissionResponse {

    @SerializedName("status")
    private int status;
    @SerializedName("data")
    private Data data;

    public MissionResponse() {
    }

    public Data getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Every value is kept as a String except dailybonus, an int that reads 0 when its key is
     * absent.
     */
    public class Data {
        @SerializedName("app")
        private String app;
        @SerializedName("quiz")
        private String quiz;
        @SerializedName("web")
        private String web;
        @SerializedName("game")
        private String game;
        @SerializedName("spin")
        private String spin;
        @SerializedName("dailybonus")
        private int dailybonus;
        @SerializedName("scratch")
        private String scratch;
        @SerializedName("video")
        private String video;

        public Data() {
        }

        public String getApp() {
            return app;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getGame() {
            return game;
        }

        public String getWeb() {
            return web;
        }

        public String getSpin() {
            return spin;
        }

        public int getDailybonus() {
            return dailybonus;
        }

        public String getScratch() {
            return scratch;
        }

        public String getVideo() {
            return video;
        }
    }
}
