// Stand-in for com.fyber.utils.StringUtils of the Fyber offerwall SDK (served by no registry): only the
// two helpers the offerwall credentials (com.fyber.offerwall.d) use.
package com.fyber.utils;

public class StringUtils {

    public static boolean notNullNorEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    public static String trim(String s) {
        return s == null ? null : s.trim();
    }
}
