package com.brameno.ad.sdk.view;

/** Told when the landing page that an ad click opened is closed again. */
public interface RhythmLandingPageViewListener {
    void didDismissLandingPageView(boolean resume);
}
