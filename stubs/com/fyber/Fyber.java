// Stand-in for com.fyber.Fyber of the Fyber offerwall SDK (served by no registry): only the configs
// object that InstallReporter (com.fyber.offerwall.b) reads its credentials from.
package com.fyber;

import com.fyber.offerwall.d;

public class Fyber {

    private static final Configs configs = new Configs();

    public static Configs getConfigs() {
        return configs;
    }

    public static class Configs {
        public d d_2 = d.d_2;
    }
}
