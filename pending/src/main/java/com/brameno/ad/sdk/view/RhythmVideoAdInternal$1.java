/*
 * A settings content observer bound to one RhythmVideoAdInternal: on each change it runs the base
 * class handling first, then calls RhythmVideoAdInternal.access$000 on that instance.
 */
package com.brameno.ad.sdk.view;

import android.content.Context;
import android.os.Handler;

import com.brameno.ad.sdk.settings.SettingsContentObserver;

final class RhythmVideoAdInternal$1 extends SettingsContentObserver {
    final RhythmVideoAdInternal internal;

    RhythmVideoAdInternal$1(RhythmVideoAdInternal rhythmVideoAdInternal, Context context, Handler handler) {
        super(context, handler);
        this.internal = rhythmVideoAdInternal;
    }

    public final void onChange(boolean selfChange) {
        try {
            super.onChange(selfChange);
            RhythmVideoAdInternal.access$000(this.internal);
        } catch (Exception e) {
            // If the base onChange throws, access$000 is skipped. The exception goes to
            // reportException$77d15a4f only when rhythmVideoAd is set, and is dropped otherwise.
            if (this.internal.rhythmVideoAd != null) {
                this.internal.rhythmVideoAd.reportException$77d15a4f(e);
            }
        }
    }
}
