/*
 * Marker telling Hilt's aggregation to install the networking module into the singleton component.
 */
package unnamed;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
        components = "dagger.hilt.components.SingletonComponent",
        modules = "com.teltelin.core.networking.di.NetworkingModule")
public class NetworkingInstallModule {}
