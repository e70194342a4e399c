/*
 * Stateless static helpers: the dialog builders return dialogs that the caller must show, and the
 * formatters fall back to plain output on input they cannot shorten or parse.
 */
package com.app.wintoss.utils;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;

import com.app.wintoss.App;
import com.app.wintoss.R;
import com.app.wintoss.databinding.LayoutAlertBinding;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Small helpers the screens share. */
public class Fun {

    /** A non-cancellable dialog with a spinner; the caller shows and dismisses it. */
    public static AlertDialog loading(Context context) {
        return new AlertDialog.Builder(context)
                .setView(LayoutInflater.from(context).inflate(R.layout.layout_loading, null))
                .setCancelable(false)
                .create();
    }

    public static AlertDialog Alerts(Context context, LayoutAlertBinding lytAlert) {
        // The binding's root becomes the dialog's content view; the dialog is created but not
        // shown.
        return new AlertDialog.Builder(context).setView(lytAlert.getRoot()).create();
    }

    public static void launchCustomTabs(Context context, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }

    /** The plain JSON text posted as the data field of api/auth/api. */
    public static String apiData(String points, int type, int id) {
        // apiData("10", 2, 7) gives {"points":"10","type":2,"id":7}: points stays a JSON string
        // while type and id are numbers.
        JsonObject data = new JsonObject();
        data.addProperty("points", points);
        data.addProperty("type", type);
        data.addProperty("id", id);
        return data.toString();
    }

    public static boolean isConnected(Context context) {
        // The context is not used; the answer comes from App.hasNetwork.
        return App.hasNetwork();
    }

    public static void ToastSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 950 → "950", 1500 → "1.5K", 2300000 → "2.3M". */
    public static String coolNumberFormat(long count) {
        if (count < 1000) return String.valueOf(count);
        // The exponent is the base-1000 logarithm rounded down, and it picks the suffix: 2300000
        // gives a logarithm of about 2.12, so exp is 2, the value is 2.3 and index 1 of "KMGTPE"
        // is M. Locale.US keeps the decimal point a dot.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.US, "%.1f%c", count / Math.pow(1000, exp), "KMGTPE".charAt(exp - 1));
    }

    /** "2024-05-01 14:30:00" → "01 May 2024"; text in another form is returned as it is. */
    public static String getFormatedDateSimple(String date) {
        // A null date is caught along with the parse errors and returned as null.
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }
}
