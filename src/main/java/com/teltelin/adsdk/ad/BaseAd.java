package com.teltelin.adsdk.ad;

/**
 * An entry of the ad queue; each network's ad says which source it is.
 */
public abstract class BaseAd {

    public abstract AdSource getSource();
}
