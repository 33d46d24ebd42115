/*
 * A Runnable that pushes a new ad duration into the timer view's JavaScript, then reports
 * AdDurationChange to the publisher. Nothing happens when no timer view exists.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;
import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$29 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String duration;
    final String url;

    RhythmVideoAdInternal$29(RhythmVideoAdInternal rhythmVideoAdInternal, String duration, String url) {
        this.internal = rhythmVideoAdInternal;
        this.duration = duration;
        this.url = url;
    }

    public final void run() {
        try {
            if (this.internal.rhythmTimerView != null) {
                RhythmTimerView rhythmTimerView = this.internal.rhythmTimerView;
                if (rhythmTimerView.timerCreated) {
                    // duration is spliced into the script text unchanged, so "30.5" yields
                    // net.rnmd.updateDuration(30.5). It must therefore read as a valid JavaScript
                    // argument.
                    String script = "net.rnmd.updateDuration(" + this.duration + ")";
                    RLog.d("=================injectUpdateDuration  ==" + script);
                    rhythmTimerView.injectJavascriptWrapper(script);
                }
                // The publisher is notified whenever a timer view exists, even when the script was
                // skipped because timerCreated was false.
                this.internal.dispatchEventToPublisher(RhythmEvent.AdDurationChange, this.url);
            }
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=updateTimerDuration");
            }
        }
    }
}
