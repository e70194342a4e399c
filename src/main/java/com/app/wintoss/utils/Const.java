/*
 * Holds process-wide static values shared by the app's classes. Most are mutable fields that start
 * at zero, empty string, false or an empty list and are read and overwritten from anywhere. The
 * rest are fixed string constants used as keys and type labels. No access here is synchronized, so
 * whichever caller writes last decides what later readers see.
 */
package com.app.wintoss.utils;

import com.app.wintoss.Responsemodel.SettingResp;

import java.util.ArrayList;
import java.util.List;

public class Const {

    /**
     * A mutable counter that starts at zero, and nothing in this class resets it.
     */
    public static int ADCOUNT = 0;

    public static String randomCode = "";

    /**
     * All six flags default to false until some caller sets them.
     */
    public static boolean Admob, FB, Unity, Applovin, Startio, ADCOLONY;

    public final static String AUTHORIZATION = "Authorization";
    /**
     * The trailing space lets this be joined directly to a token when building an Authorization
     * header value.
     */
    public final static String BEARER = "Bearer ";

    public static String
            BASE_URL="https://api.server.example/";



    /**
     * A shared mutable list that starts empty, and callers that clear or add to it affect every
     * other reader.
     */
    public static List<SettingResp.SpinItem> spinItems = new ArrayList<>();
    /**
     * Fixed lookup keys and banner category labels; being final, they cannot be reassigned.
     */
    public final static String
            KEY = "key",
            APPID = "appid",
            BANNER_GAME = "game",
            BANNER_WEB = "web",
            BANNER_VIDEO = "video",
            BANNER_SCRATCH = "scratch",
            BANNER_SPIN = "spin",
            BANNER_REFER = "refer",
            BANNER_SQUARE = "square",
            BANNER_PORTAIT = "portrait",
            BANNER_BANNER = "banner",
            IMAGE = "image",
            LINK = "link",
            PROMO = "promo",
            MAINTENANCE = "maintenance"
    ;


    public static String
            AuAdmob = "",
            AuAplovin = "",
            AuFB = "",
            AuUnity = "";


    public static String
            fun_math = "", fun_cpi = "",
            fun_offerwall = "", fun_dailybonus = "",
            fun_dailyoffer = "", fun_spin = "",
            fun_scratch = "", fun_video = "", fun_web = "",
            fun_game = "", fun_store = "", fun_promo = "";
    public static String PAY_INFO = "";


    public static String REWARD_CAT_IMG = "";

    public static int removeID = 0;
    public static boolean removeDaily = false;

    /**
     * Every limit and amount defaults to zero, so code that reads them before they are assigned
     * sees zero.
     */
    public static int SPIN_LIMIT = 0, SCRATCH_LIMIT = 0, QUIZ_LIMIT = 0, MIN_AMOUNT = 0, MAX_AMOUNT = 0;
    public static String REFER_TEXT = "";
    public static int COUNT = 0;

    public static String
            API_TYPE = "",
            TID = "",
            PRIVACY_POLICY_URL = "",
            TELEGRAM = "";

    public static String
            ADTYPE = "";

    /**
     * Ad network labels, non-final, so any caller can overwrite them.
     */
    public static String
            AD_START = "startapp",
            AD_UNITY = "unity",
            AD_FB = "fb",
            AD_APPLOVIN = "applovin",
            AD_ADMOB = "admob",
            AD_ADCOLONY = "adcolony";


    public static String
            APPLOVIN_SDK_KEY = "";


    public static String
            INTERSTITAL_TYPE = "",
            INTERSTITAL_ID = ""
            ;
    public static int INTER_COUNT = 0;
    public static boolean
            INTERSTITIAL = false
            ;

    public static int Count = 0;


    public static String USERBAL = "";

    public static String MAX_PROMOTE = "", APP_PROMO_COIN = "", VIDEO_PROMO_COIN = "";
    public static String REWARD_CAT_TYPE = "";

    public static int day = 0;

    /**
     * Offerwall mode labels, where web repeats the value of BANNER_WEB.
     */
    public static String

    OFFERWALL_SDK = "sdk",
            OFFERWALL_API = "api",
            OFFERWALL_WEB = "web"

    ;

    public static boolean B1 = false;

    public static int GAME_MINUTE = 0;
}
