/*
 * Holds an app id, user id and security token. These come either from direct arguments or from the
 * nested a builder, which trims the app id and sets the user id through a chained call.
 */
package com.fyber.offerwall;

import com.fyber.utils.StringUtils;

public class d {

    /**
     * A shared default with empty ids and a null token, so toString prints N/A for both the user
     * id and the token.
     */
    public static d d_2 = new d("", "", null);

    public final String a_4;
    /**
     * Unlike the other two fields, b is not final and can change after construction.
     */
    public String b;
    public final String c;

    public d(a builder) {
        this.a_4 = a.a(builder);
        this.b = a.b(builder);
        this.c = a.c(builder);
    }

    public d(String appId, String userId, String securityToken) {
        this.a_4 = appId;
        this.b = userId;
        this.c = securityToken;
    }

    @Override
    public String toString() {
        // StringUtils.notNullNorEmpty maps a null or empty user id or token to N/A, while the app
        // id is printed as it is.
        return String.format("AppId - %s\nUserId - %s\nSecurityToken - %s", this.a_4, StringUtils.notNullNorEmpty(this.b) ? this.b : "N/A", StringUtils.notNullNorEmpty(this.c) ? this.c : "N/A");
    }

    public static class a {
        public String b;
        public String c;
        public String a;

        public a(String appId) {
            this.a = StringUtils.trim(appId);
        }

        public static String a(a builder) {
            return builder.a;
        }

        public static String b(a builder) {
            return builder.b;
        }

        public static String c(a builder) {
            return builder.c;
        }

        public a a(String userId) {
            this.b = userId;
            return this;
        }
    }

}
