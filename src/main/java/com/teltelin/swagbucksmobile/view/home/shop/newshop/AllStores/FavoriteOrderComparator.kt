package com.teltelin.swagbucksmobile.view.home.shop.newshop.AllStores

import com.teltelin.core.model.shop.MerchantData

// Orders merchants that are not in the given list ahead of those that are.
class FavoriteOrderComparator(val favorites: List<MerchantData>) :
    Comparator<MerchantData> {
     /**
      * With favorites = [B], compare(B, A) is compareValues(true, false) = 1, so A sorts before B;
      * two favorites, or two non-favorites, compare equal.
      */
     override fun compare(o1: MerchantData, o2: MerchantData): Int {
          return compareValues(
               !favorites.contains(o2),
               !favorites.contains(o1)
          )
     }
}
