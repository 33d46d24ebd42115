/*
 * Turns a list of maps into HomePageOrder values, pairing each map's first key with its first
 * value; a null list returns null.
 */
package com.teltelin.core.networking.model.response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import androidx.annotation.Nullable;

public final class StaticUserInfoKt {
    @Nullable
    public static final List<HomePageOrder> getHomePageOrder(@Nullable List<? extends Map<String, String>> list) {
        if (list == null) {
            return null;
        }
        ArrayList<HomePageOrder> homePageOrders = new ArrayList<>();
        for (Map<String, String> entries : list) {
            // Each map gives at most its first key and value; for [{"a":"1"}, {}] the empty map is
            // skipped, giving one order (a, 1).
            String key = CollectionsKt.firstOrNull(entries.keySet());
            String value = CollectionsKt.firstOrNull(entries.values());
            HomePageOrder order = key != null && value != null ? new HomePageOrder(key, value) : null;
            if (order != null) {
                homePageOrders.add(order);
            }
        }
        return homePageOrders;
    }
}
