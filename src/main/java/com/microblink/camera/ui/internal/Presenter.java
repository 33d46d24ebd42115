package com.microblink.camera.ui.internal;

/**
 * The part of a screen that decides what its {@link View} shows.
 */
public interface Presenter {
}
