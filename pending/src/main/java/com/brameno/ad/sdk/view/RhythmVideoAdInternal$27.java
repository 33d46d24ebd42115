/*
 * A Runnable that passes its captured url to RhythmVideoAdInternal.access$8100 on the owning
 * instance. Any exception is reported under expandDefaultView while rhythmVideoAd is non-null.
 */
package com.brameno.ad.sdk.view;

final class RhythmVideoAdInternal$27 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$27(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            RhythmVideoAdInternal.access$8100(this.internal, this.url);
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=expandDefaultView");
            }
        }
    }
}
