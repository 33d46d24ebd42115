/*
 * Turns a list of string maps into HomePageOrder values, pairing each map's first key with its
 * first value and dropping any map where either is missing.
 */
package com.teltelin.modules.networking.data.model.response;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import androidx.annotation.Nullable;

public final class StaticUserInfoKt {
   @Nullable
   public static final List<HomePageOrder> getHomePageOrder(@Nullable List<? extends Map<String, String>> homePageOrderList) {
      // A null list gives null, while an empty list gives an empty list.
      if (homePageOrderList == null) {
         return null;
      } else {
         Iterable iterable = homePageOrderList;
         Collection destination = new ArrayList();
         Iterator iterator = iterable.iterator();

         while(iterator.hasNext()) {
            Map map = (Map)iterator.next();
            // Each map holds a single key/value entry
            String key = (String)CollectionsKt.firstOrNull(map.keySet());
            String value = (String)CollectionsKt.firstOrNull(map.values());
             HomePageOrder order = null;
             // An empty map, or one whose first key or value is null, yields no order, so [{a=b},
             // {}] gives one order.
             if (key != null && value != null) {
                 order = new HomePageOrder(key, value);
             }

            if (order != null) {
               destination.add(order);
            }
         }

         return (List)destination;
      }
   }
}
