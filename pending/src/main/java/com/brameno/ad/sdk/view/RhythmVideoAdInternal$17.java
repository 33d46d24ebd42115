/*
 * A Runnable for the first-quartile callback: it fires "firstQuartile", then sends
 * AdVideoFirstQuartile with the captured url to the publisher.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;

final class RhythmVideoAdInternal$17 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$17(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            this.internal.fireEvent("firstQuartile");
            this.internal.dispatchEventToPublisher(RhythmEvent.AdVideoFirstQuartile, this.url);
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdVideoFirstQuartile");
            }
        }
    }
}
