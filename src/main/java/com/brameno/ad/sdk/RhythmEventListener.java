package com.brameno.ad.sdk;

import java.util.HashMap;

/** Called with each event an ad dispatches, with the event's parameters. */
public interface RhythmEventListener {
    void onEvent(RhythmEvent event, HashMap<String, String> params);
}
