/*
 * A Runnable for the completion callback: it fires "complete", then sends AdVideoComplete with the
 * captured url to the publisher.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;

final class RhythmVideoAdInternal$21 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$21(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            this.internal.fireEvent("complete");
            this.internal.dispatchEventToPublisher(RhythmEvent.AdVideoComplete, this.url);
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdVideoComplete");
            }
        }
    }
}
