package com.brameno.ad.sdk;

/** The events an ad reports to its listeners, named after the VPAID events. */
public enum RhythmEvent {
    AdLoaded,
    AdStarted,
    AdStopped,
    AdError,
    AdPlaying,
    AdPaused,
    AdExpanded,
    AdUnExpanded,
    AdSkipped,
    AdSkippableStateChange,
    AdSkippableStateReturn,
    AdRemainingTimeChange,
    AdDurationChange,
    AdImpression,
    AdClickThru,
    AdUserClose,
    AdClosed,
    AdVideoStart,
    AdVideoFirstQuartile,
    AdVideoMidpoint,
    AdVideoThirdQuartile,
    AdVideoComplete,
    AdOpenedLandingPage,
    AdClosedLandingPage,
    AdOpenedExternalApp,
    DeviceBackButtonPressed
}
