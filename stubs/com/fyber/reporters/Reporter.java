// Stand-in for com.fyber.reporters.Reporter of the Fyber offerwall SDK (served by no registry): only the
// constructor and the methods InstallReporter (com.fyber.offerwall.b) overrides.
package com.fyber.reporters;

import com.fyber.offerwall.d;
import com.fyber.offerwall.h0;
import com.fyber.offerwall.x;

public abstract class Reporter {

    public Reporter(String name) {
    }

    public abstract String a();

    public abstract d b();

    public abstract h0 a(h0 message);

    public abstract String d();

    public abstract x c();
}
