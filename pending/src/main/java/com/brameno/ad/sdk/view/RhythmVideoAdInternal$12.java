/*
 * A Runnable for the playing callback: it resumes the timer view if one exists, then handles the
 * move into the playing state.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.RhythmEvent;

final class RhythmVideoAdInternal$12 implements Runnable {
    final RhythmVideoAdInternal internal;
    final String url;

    RhythmVideoAdInternal$12(RhythmVideoAdInternal rhythmVideoAdInternal, String url) {
        this.internal = rhythmVideoAdInternal;
        this.url = url;
    }

    public final void run() {
        try {
            if (this.internal.rhythmTimerView != null) {
                this.internal.rhythmTimerView.resumeTimer();
            }
            // The state check keeps repeated playing callbacks from sending "resume" and AdPlaying
            // twice. The timer resume above still runs on every call.
            if (this.internal.currentState != RhythmVideoAdInternal.State.playing) {
                this.internal.currentState = RhythmVideoAdInternal.State.playing;
                this.internal.fireEvent("resume");
                this.internal.dispatchEventToPublisher(RhythmEvent.AdPlaying, this.url);
            }
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=onAdPlaying");
            }
        }
    }
}
