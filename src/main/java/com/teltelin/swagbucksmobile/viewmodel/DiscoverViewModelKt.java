/*
 * Declares no members, so it adds no behavior or state at runtime.
 */
package com.teltelin.swagbucksmobile.viewmodel;

public final class DiscoverViewModelKt {
}
