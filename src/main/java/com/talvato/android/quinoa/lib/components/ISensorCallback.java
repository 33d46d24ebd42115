package com.talvato.android.quinoa.lib.components;

/**
 * Told when a sensor producer has finished collecting.
 */
public interface ISensorCallback {

    void onFinish();
}
