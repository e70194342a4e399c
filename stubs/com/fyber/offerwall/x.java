// Stand-in for com.fyber.offerwall.x of the Fyber offerwall SDK (served by no registry): the type
// InstallReporter (b) returns from c() as an empty anonymous subclass.
package com.fyber.offerwall;

public class x {
}
