/*
 * Hilt module that maps the NetworkMonitor interface onto its connectivity-manager implementation
 * for the whole singleton scope.
 */
package com.teltelin.swagbucksmobile.di;

import com.teltelin.swagbucksmobile.utils.connectivity.ConnectivityManagerNetworkMonitor;
import com.teltelin.swagbucksmobile.utils.connectivity.NetworkMonitor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@Module
@InstallIn({SingletonComponent.class})
public interface ConnectivityModule {
    // With @Binds, Dagger supplies the implementation itself, so ConnectivityManagerNetworkMonitor
    // must be injectable, and no body is written here.
    @Binds
    @NotNull
    NetworkMonitor bindNetworkMonitor(@NotNull ConnectivityManagerNetworkMonitor impl);
}
