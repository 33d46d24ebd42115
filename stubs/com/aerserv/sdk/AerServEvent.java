// Stand-in for AerServ's ad SDK (com.aerserv.sdk, not served by any registry): the events an
// ad reports to its AerServEventListener.
package com.aerserv.sdk;

public enum AerServEvent {
    AD_LOADED,
    AD_FAILED,
    PRELOAD_READY,
    AD_IMPRESSION,
    AD_CLICKED,
    VIDEO_START,
    VIDEO_25,
    VIDEO_50,
    VIDEO_75,
    VIDEO_COMPLETED,
    VC_READY,
    VC_REWARDED,
    AD_COMPLETED,
    AD_DISMISSED
}
