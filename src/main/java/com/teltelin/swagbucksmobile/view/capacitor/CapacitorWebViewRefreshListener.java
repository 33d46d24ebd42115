/*
 * Single-method callback whose onRefresh takes and returns nothing.
 */
package com.teltelin.swagbucksmobile.view.capacitor;

public interface CapacitorWebViewRefreshListener {
    void onRefresh();
}
