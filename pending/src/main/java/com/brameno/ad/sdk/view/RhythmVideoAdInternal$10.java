/*
 * A Runnable that passes its captured url to RhythmVideoAdInternal.access$4700 on the owning
 * instance. Any exception is reported with the onAdImpression function tag, but only while
 * rhythmVideoAd is non-null.
 */
package com.brameno.ad.sdk.view;

final class RhythmVideoAdInternal$10 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$10(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            RhythmVideoAdInternal.access$4700(this.internal, this.url);
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdImpression");
            }
        }
    }
}
