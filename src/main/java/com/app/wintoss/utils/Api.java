/*
 * Recovers a base address from an encoded string. getBaseUrl delegates to parseUrl, which runs
 * decode (three rounds of code), splits the text on SEPARATOR and returns the piece before it.
 */
package com.app.wintoss.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Api {

    static String SEPARATOR = "_serverkey34211935_";

    public static String getBaseUrl(String uri2) {
        return parseUrl(uri2);
    }

    public static String parseUrl(String uri) {
        String s = "";
        // Any decoding or indexing failure is swallowed here, so the method returns whatever s
        // held by then: an empty string, or results[0] if the split succeeded.
        try {
            String data = decode(uri);
            String[] results = data.split(SEPARATOR);
            s = results[0];
            // split drops trailing empty pieces, so text ending in the separator gives one element
            // and this index throws into the catch.
            if (results[1].isEmpty()) {
                System.exit(0);
            }
        } catch (Exception e) {
        }
        return s;
    }

    // Base64-decodes the input three times in a row
    public static String decode(String uri) {
        return code(code(code(uri)));
    }

    static String code(String code) {
        byte[] valueDecoded = Base64.decode(code.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(valueDecoded);
    }
}
