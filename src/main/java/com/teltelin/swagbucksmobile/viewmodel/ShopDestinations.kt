/*
 * Sealed set of singleton destinations the shop can redirect to, one for each target.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed class ShopDestinations {
    data object RedirectToPrescriptions : ShopDestinations()
    data object RedirectToGiftCards : ShopDestinations()
    data object RedirectToScanSense : ShopDestinations()
}
