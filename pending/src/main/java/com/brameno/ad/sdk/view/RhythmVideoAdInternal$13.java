/*
 * A Runnable that decides whether the skip bar stays visible and hides it with View.GONE (8) when
 * the ad is judged not skippable. Nothing happens when skipBar is null.
 */
package com.brameno.ad.sdk.view;

import com.brameno.ad.sdk.util.RLog;

final class RhythmVideoAdInternal$13 implements Runnable {
    final RhythmVideoAdInternal internal;

    RhythmVideoAdInternal$13(RhythmVideoAdInternal rhythmVideoAdInternal) {
        this.internal = rhythmVideoAdInternal;
    }

    public final void run() {
        boolean skippable = true;
        try {
            RLog.d(" ============== Ad is skippable to set delay " + this.internal.isSkippable);
            if (this.internal.skipBar != null) {
                // Display ads start out not skippable, so a non-fullscreen display ad always has
                // its bar hidden. In fullscreen, access$5402$7df1d3db and showSkip run before the
                // visibility check.
                if (this.internal.isDisplayAd) {
                    skippable = false;
                    if (this.internal.isFullscreen) {
                        // Fullscreen display ads without a timer duration are always skippable
                        skippable = !this.internal.adHasTimerDuration || this.internal.isSkippable;
                        RhythmVideoAdInternal.access$5402$7df1d3db(this.internal);
                        this.internal.showSkip();
                    }
                } else {
                    // Non-display ads follow isSkippable directly; for example, isSkippable false
                    // leads to setVisibility(8).
                    skippable = this.internal.isSkippable;
                }
                if (skippable) {
                    return;
                }
                this.internal.skipBar.setVisibility(8);
            }
        } catch (Exception e) {
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$66482e59(e, "&Function=showSkipButton");
            }
        }
    }
}
