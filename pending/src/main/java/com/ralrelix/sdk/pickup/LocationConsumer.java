package com.ralrelix.sdk.pickup;

import android.location.Location;

import unnamed.ValueConsumer;

/**
 * Consumer of <code>Location</code> objects.
 */
public interface LocationConsumer extends ValueConsumer<Location> {
}
