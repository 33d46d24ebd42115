package com.brameno.ad.sdk.config;

import java.util.HashMap;

/** The extra headers the config asks for on VAST tracking requests to one host. */
public final class Headers {
    public String host;
    public HashMap<String, String> vastTrackingHeaders;
}
