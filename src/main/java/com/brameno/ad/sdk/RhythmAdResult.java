package com.brameno.ad.sdk;

/** What the publisher gets back from an interstitial or embedded ad: the last event and a detail. */
public interface RhythmAdResult {
    void onEvent(String event, String detail);
}
