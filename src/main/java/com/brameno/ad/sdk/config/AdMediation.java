/*
 * Plain holder for a name, a URL and a header map, plus one lock object shared by every instance.
 */
package com.brameno.ad.sdk.config;

import java.util.HashMap;

public final class AdMediation {
    public static Object headersLock = new Object();
    public String name;
    public String url;
    public HashMap<String, String> headers;
}
