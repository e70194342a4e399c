// Stand-in for com.fyber.offerwall.h0 of the Fyber offerwall SDK (served by no registry): the report
// message, with only the flag InstallReporter (b) sets.
package com.fyber.offerwall;

public class h0 {

    public boolean h;
}
