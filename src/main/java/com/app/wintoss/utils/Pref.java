/*
 * Wraps one private SharedPreferences file to store login state, user profile strings and wallet
 * balances. The constructor opens the file and keeps a single editor that every setter reuses.
 * Getters return "", 0, "0" or false for missing keys. The two static helpers read the app's
 * default preferences file instead, so they do not see what the instance methods write.
 */
package com.app.wintoss.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Pref {
    private static final String PREF_NAME = "com.app.wintossreward_";
    public static final String ENABLE_SESSION = "ENABLE_SESSION";
    public static final String ENABLE_Banner = "ENABLE_Banner";
    public static final String SELECTED_LANGUAGE = "SELECTED_LANGUAGE";
    public final boolean SESSION = false;
    int PRIVATE_MODE = 0;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    Context _context;

    public final String
            LOGIN = "login",
            FIRST_TIME = "firstime",
            USER_ID = "user_id",
            EMAIL = "email",
            EMAIL_VERIFIED = "EMAIL_VERIFIED",
            PHONE = "phone",
            NAME = "name",
            PROFILE = "usersrprofile",
            ATYPE = "atype",
            COUNTRY = "COUNTRY",
            PASSWORD = "password",
            REFER_ID = "referid", FROM_REFER_ID = "",
            TOKEN = "token",
            P_TOKEN = "p_token",
            WALLET = "walletbal",
            WALLETUSDT = "walletbalusdt",
            WALLETBDT = "walletbalbdt",
            PLAY_WITH = "playwith",
            PLAY_CURRENCY_NAME = "playcurrencyname",
            NOTI = "noti";


    public Pref(Context context) {
        this._context = context;
        // This file is named by PREF_NAME and is separate from the default preferences file used
        // by isSESSION and getUser.
        pref = _context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }


    public String getData(String val) {
        return pref.getString(val, "");
    }

    public String Profile() {
        return pref.getString(PROFILE, "");
    }

    public String User_id() {
        return pref.getString(USER_ID, "");
    }

    /**
     * The main balance is stored as an int, while the USDT and BDT balances are strings that
     * default to "0".
     */
    public int getBalance() {
        return pref.getInt(WALLET, 0);
    }


    public String getUsdtBalance() {
        return pref.getString(WALLETUSDT, "0");
    }

    public String getBdtBalance() {
        return pref.getString(WALLETBDT, "0");
    }

    public void setData(String label, String data) {
        editor.putString(label, data);
        // commit writes to disk synchronously, unlike setBoolean, Logout and saveUserData, which
        // call apply and write in the background.
        editor.commit();
    }

    public void UpdateWallet(int val) {
        editor.putInt(WALLET, val);
        editor.commit();
    }

    public void UpdateUsdtWallet(String val) {
        editor.putString(WALLETUSDT, val);
        editor.commit();
    }


    public void setIntData(String label, int data) {
        editor.putInt(label, data);
        editor.commit();

    }

    public boolean isUserLogin() {
        return pref.getBoolean(LOGIN, false);
    }

    public static boolean isSESSION(boolean session, Context mContext) {

        // This reads the default preferences file, not PREF_NAME, and its session argument is not
        // used.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

        return pref.getBoolean(ENABLE_SESSION, false);
    }

    public boolean getBoolean(String data) {
        return pref.getBoolean(data, false);
    }

    public int getIntData(String label) {
        return pref.getInt(label, 0);
    }

    public static String getUser(String name, Context context) {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(context);
        // Unlike the instance getters, this returns null when the key is missing.
        return setting.getString(name, null);
    }

    public void setNotiData(String label, int data) {
        // The new value is the stored value minus data, so 5 minus 2 stores 3. A missing key
        // counts as 0, so a first call with 2 stores -2.
        int x = getIntData(label) - data;
        editor.putInt(label, x);
        editor.commit();

    }

    public void setBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Logout blanks these strings rather than removing them, so getters then return "". WALLET,
     * PROFILE, COUNTRY and EMAIL_VERIFIED are left untouched.
     */
    public void Logout() {
        editor.putString(USER_ID, "");
        editor.putString(EMAIL, "");
        editor.putString(PHONE, "");
        editor.putString(PASSWORD, "");
        editor.putString(NAME, "");
        editor.putString(REFER_ID, "");
        editor.putString(TOKEN, "");
        editor.putString(P_TOKEN, "");
        editor.putString(ATYPE, "");
        editor.putBoolean(LOGIN, false);
        editor.apply();
    }

    public void saveUserData(String email, String password, String account) {
        // setBoolean applies LOGIN on its own first, and the apply below then writes the email,
        // password and account values.
        setBoolean(LOGIN, true);
        editor.putString(EMAIL, email);
        editor.putString(PASSWORD, password);
        editor.putString(ATYPE, account);
        editor.apply();
    }
}
