// Stand-in for AdMarvel's ad SDK (com.admarvel.android.ads, not served by any registry). There is
// no ad network here: a requested interstitial is reported requested, then not received (no fill),
// on the main thread; nothing is ever displayed.
package com.admarvel.android.ads;

public class AdMarvelAd {
}
