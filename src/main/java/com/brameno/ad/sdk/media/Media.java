package com.brameno.ad.sdk.media;

/** One media file of an ad: its url, its title and its duration in milliseconds. */
public class Media {
    public final String url;
    public final String title;
    public int duration;

    public Media(String url, String title, int duration) {
        this.url = url;
        this.title = title;
        this.duration = duration;
    }
}
