package com.brameno.ad.sdk.media;

import java.util.ArrayList;

/** The ad that one response holds: its media in play order, total duration and the VAST as JSON. */
public final class VideoAdSession {
    public final ArrayList<Media> mediaList = new ArrayList<Media>();
    public int duration;
    public boolean noAd;
    public boolean directRequest;
    public String vastMediaFileJsonString;
    private int currentMediaIndex = 0;

    public Media getCurrentMedia() {
        return currentMediaIndex < mediaList.size() ? mediaList.get(currentMediaIndex) : null;
    }
}
