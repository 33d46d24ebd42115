/*
 * Single-method callback interface with no arguments and no return value.
 */
package com.teltelin.swagbucksmobile.view.common;

public interface AdvertiserListner {
    public void onAdvertiserReceive();
}
