/*
 * Extends Reporter to supply a fixed event label and name, the shared default configuration d.d_2,
 * and an empty x. Each h0 message passed through a() gets its h flag set to true.
 */
package com.fyber.offerwall;

import com.fyber.Fyber;
import com.fyber.reporters.Reporter;

public class b extends Reporter {

    public b(String name) {
        super(name);
    }

    @Override
    public String a() {
        return "installs";
    }

    @Override
    public d b() {
        return Fyber.getConfigs().d_2;
    }

    @Override
    public h0 a(h0 message) {
        message.h = true;
        return message;
    }

    @Override
    public String d() {
        return "InstallReporter";
    }

    @Override
    public x c() {
        return new x() {};
    }
}
