/*
 * Contract with a single query, isConnected, giving a yes-or-no network connectivity answer.
 */
package com.teltelin.swagbucksmobile.utils.connectivity;

public interface NetworkMonitor {


    boolean isConnected();

}
