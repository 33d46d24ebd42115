/*
 * Callback contract for loading a config: one method receives the filled parameters, one receives
 * a failure reason with alternating key/value log strings, and one receives log text.
 */
package com.brameno.ad.sdk.config;

import com.brameno.ad.sdk.settings.RhythmAdParameters;
import com.brameno.ad.sdk.util.NoAdReason;

public interface RhythmServerConfigInterface {
    public void configLoaded(RhythmAdParameters rhythmParam);

    public void configError(NoAdReason error, final String[] logString);

    public void configLogMessage(String logMessage);
}
