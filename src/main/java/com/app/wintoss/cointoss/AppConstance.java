/*
 * Holds app-wide static values: string key names, color pairs and background drawables for
 * theming, and link strings. It also holds two mutable fields, bg and isCustomBg, that any code
 * can read and reassign as shared state.
 */
package com.app.wintoss.cointoss;

import android.graphics.Bitmap;

import com.app.wintoss.R;

public class AppConstance {
    /**
     * These are key names, not stored counts.
     */
    public static String Head_Count = "head_count_my";
    public static String Tail_Count = "tail_count_my";
    /**
     * Starts null and stays null until some code assigns a bitmap, so readers must handle null.
     */
    public static Bitmap bg = null;
    /**
     * Holds one drawable id, so 0 is its only valid index.
     */
    public static int[] bgList = {R.drawable.bg1};
    public static String coinName = "coinName";
    /**
     * Ten pairs, each an array of exactly two hex color strings in #RRGGBB form, selected by index
     * 0 to 9.
     */
    public static String[][] colorPair = {new String[]{"#EC449B", "#99F443"}, new String[]{"#FC766A", "#5B84B1"}, new String[]{"#606060", "#D6ED17"}, new String[]{"#00A4CC", "#F95700"}, new String[]{"#2C5F2D", "#97BC62"}, new String[]{"#101820", "#FEE715"}, new String[]{"#2D2926", "#E94B3C"}, new String[]{"#DAA03D", "#616247"}, new String[]{"#435E55", "#D64161"}, new String[]{"#FFD662", "#00539C"}};
    public static String contactLink = "https://about.google/contact-google/";
    public static String customBg = "CustomBg";
    public static String finalBg = "finalBg";
    /**
     * Starts false and is only changed by assignment elsewhere; as a static field its value is
     * shared by all readers in the process.
     */
    public static boolean isCustomBg = false;
    public static String keyCheat = "keyCheat";
    public static String keyCustomBg = "keyCustomBg";
    public static String keyRateId = "keyRateId";
    public static String keyRbCheat = "keyRbCheat";
    public static String keyRbCoins = "keyRbCoins";
    public static String keyRbFlip = "keyRbFlip";
    public static String keyShake = "KeyShake";
    public static String keySound = "KeySound";
    public static String keySwingToss = "keySwingToss";
    public static String keyTap = "KeyTap";
    public static String keyTheme = "keyTheme";
    public static String keyVibrate = "KeyVibrate";
    public static String lastCoin = "LastCoin";
    /**
     * A prefix ending in the id parameter; the app id must be appended before use.
     */
    public static String playStoreLink = "https://play.google.com/store/apps/details?id=";
    public static String policyLink = "https://policies.google.com/privacy?hl=en-US";
}
