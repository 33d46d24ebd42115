package com.teltelin.swagbucksmobile.di;

/**
 * Marker interface for classes we want to target for field injection
 * by dagger.
 */
public interface Injectable {
}
