/*
 * Interface with no members, so nothing can be called through it.
 */
package com.teltelin.swagbucksmobile.model.apiServices;

public interface TrafficTokenRestApi {
}
