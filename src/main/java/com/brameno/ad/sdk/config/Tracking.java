package com.brameno.ad.sdk.config;

import java.util.HashMap;

/** One tracking entry of the config: which event fires which url, how (GET or POST) and how often. */
public final class Tracking {
    public String name;
    public String event;
    public String type;
    public String url;
    public String post;
    public String post_data;
    public String trackingLevel;
    public String timeInterval;
    public HashMap<String, String> headers;
}
