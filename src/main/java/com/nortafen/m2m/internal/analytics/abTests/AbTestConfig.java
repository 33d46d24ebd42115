package com.nortafen.m2m.internal.analytics.abTests;

import org.json.JSONObject;

/**
 * One A/B test from the server's "abTests" array: its name, whether it runs, and the share of
 * users that get variant B.
 */
public class AbTestConfig {

    public final String name;
    public final float variantBShare;
    public final boolean enabled;

    public AbTestConfig(String name, float variantBShare) {
        this(name, variantBShare, true);
    }

    public AbTestConfig(String name, float variantBShare, boolean enabled) {
        this.name = name;
        this.variantBShare = variantBShare;
        this.enabled = enabled;
    }

    public static AbTestConfig fromJson(JSONObject json) {
        return new AbTestConfig(json.optString("name"), (float) json.optDouble("split", 0.5),
                json.optInt("enabled", 1) == 1);
    }
}
