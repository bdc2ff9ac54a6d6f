// Stand-in for the OSET ad aggregator's interstitial ad (the code only clears it: see OSETAd.destory).
package com.kc.openset;

public class OSETInsert extends OSETAd {
    private static final OSETInsert INSTANCE = new OSETInsert();

    public static OSETInsert getInstance() {
        return INSTANCE;
    }
}
