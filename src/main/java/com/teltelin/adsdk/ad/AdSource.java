package com.teltelin.adsdk.ad;

/**
 * The ad network an ad comes from.
 */
public enum AdSource {
    TeltelinAd
}
