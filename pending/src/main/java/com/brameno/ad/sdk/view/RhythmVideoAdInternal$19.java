/*
 * A Runnable for the third-quartile callback: it fires "thirdQuartile", then sends
 * AdVideoThirdQuartile with the captured url to the publisher.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;

final class RhythmVideoAdInternal$19 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$19(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            this.internal.fireEvent("thirdQuartile");
            this.internal.dispatchEventToPublisher(RhythmEvent.AdVideoThirdQuartile, this.url);
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdVideoThirdQuartile");
            }
        }
    }
}
