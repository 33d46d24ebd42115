package com.microblink.internal.services.google;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microblink.core.internal.StringUtils;
import com.microblink.internal.Location;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the parts of a places search: the area to search and the address text.
 */
public final class GoogleServiceUtils {

    private GoogleServiceUtils() {
    }

    /**
     * The search area: around the location, within the radius (meters), when both are given.
     */
    @NonNull
    public static Map<String, String> createQueryMap(@Nullable Location location, int radius) {
        final Map<String, String> map = new LinkedHashMap<>();
        if (location != null) {
            map.put("location", String.format(Locale.US, "%f,%f", location.latitude(), location.longitude()));
            if (radius > 0) {
                map.put("radius", Integer.toString(radius));
            }
        }
        return map;
    }

    /**
     * The location as "latitude,longitude", as the nearby search takes it; null without one.
     */
    @Nullable
    public static String flattenLocationResultCoordinates(@Nullable Location location) {
        return location != null ? String.format(Locale.US, "%f,%f", location.latitude(), location.longitude()) : null;
    }

    /**
     * Street, city and state joined with ", ", leaving out the empty ones; null when all are empty.
     */
    @Nullable
    public static String concatAddress(@Nullable String street, @Nullable String city, @Nullable String state) {
        final StringBuilder builder = new StringBuilder();
        for (String part : new String[]{street, city, state}) {
            if (!StringUtils.isNullOrEmpty(part)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part.trim());
            }
        }
        return builder.length() == 0 ? null : builder.toString();
    }
}
