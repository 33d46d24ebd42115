/*
 * A Runnable run at video start. It records the start and clears the load-timeout state, sets the
 * state to playing, and fires "start" plus AdVideoStart to the publisher. It then calls
 * access$5700 and access$5800$7df19406 and, if a timer view exists, starts its JavaScript timer
 * and sets the timer's visibility.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;
import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$16 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$16(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            this.internal.onAdStarted(this.url);
            // This undoes the timeout state armed when the VPAID template was loaded in
            // RhythmVideoAdInternal$23, which sets timeOut true and calls startErrorTimer.
            this.internal.timeOut = false;
            this.internal.dismissErrorTimer();
            this.internal.currentState = RhythmVideoAdInternal.State.playing;
            this.internal.fireEvent("start");
            this.internal.dispatchEventToPublisher(RhythmEvent.AdVideoStart, this.url);
            RhythmVideoAdInternal.access$5700(this.internal);
            RhythmVideoAdInternal.access$5800$7df19406(this.internal);
            if (this.internal.rhythmTimerView != null) {
                RhythmTimerView rhythmTimerView = this.internal.rhythmTimerView;
                // The start script is injected only once the timer view reports timerCreated;
                // setTimerVisibility runs either way.
                if (rhythmTimerView.timerCreated) {
                    RLog.d("=================start timer ==");
                    rhythmTimerView.injectJavascriptWrapper("net.rnmd.startTimer()");
                }
                this.internal.setTimerVisibility();
            }
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdVideoStart");
            }
        }
    }
}
