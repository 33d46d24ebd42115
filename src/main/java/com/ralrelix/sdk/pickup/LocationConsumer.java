package com.ralrelix.sdk.pickup;

import android.location.Location;

import androidx.core.util.Consumer;

/**
 * Consumer of <code>Location</code> objects.
 */
public interface LocationConsumer extends Consumer<Location> {
}
