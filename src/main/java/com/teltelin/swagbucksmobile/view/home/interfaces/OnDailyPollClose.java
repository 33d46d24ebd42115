/*
 * Single no-argument callback invoked on close.
 */
package com.teltelin.swagbucksmobile.view.home.interfaces;

public interface OnDailyPollClose {
    void onClose();
}
