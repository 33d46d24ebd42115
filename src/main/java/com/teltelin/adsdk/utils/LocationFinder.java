package com.teltelin.adsdk.utils;

/**
 * The ad SDK's location lookup. MainAdsActivity only declares a field of this type; nothing in the
 * build creates or calls one.
 */
public class LocationFinder {
}
