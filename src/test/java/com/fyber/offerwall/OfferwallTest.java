/*
 * A single JUnit test fixes the exact toString text of three d instances built three ways and of
 * the shared d.d_2. It then checks what a b made with "install" returns: a string, d.d_2 itself,
 * and the very h0 passed in, whose h becomes true.
 */
package com.fyber.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OfferwallTest {

    @Test
    public void credentialsAndInstallReporter() {
        d creds = new d(new d.a("  app42 ").a("user7"));
        assertEquals("AppId - app42\nUserId - user7\nSecurityToken - N/A", creds.toString());
        assertEquals("AppId - \nUserId - N/A\nSecurityToken - N/A", d.d_2.toString());
        assertEquals("AppId - app42\nUserId - user7\nSecurityToken - tok9", new d("app42", "user7", "tok9").toString());

        b reporter = new b("install");
        assertEquals("installs", reporter.a());
        assertSame(d.d_2, reporter.b());
        h0 message = new h0();
        assertSame(message, reporter.a(message));
        assertTrue(message.h);
    }
}
