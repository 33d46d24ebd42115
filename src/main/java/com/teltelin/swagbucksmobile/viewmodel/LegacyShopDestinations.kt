/*
 * A closed set of the three redirect targets from the legacy shop screen.
 */
package com.teltelin.swagbucksmobile.viewmodel

sealed class LegacyShopDestinations {

    data object RedirectToPrescriptions : LegacyShopDestinations()

    data object RedirectToScanSense : LegacyShopDestinations()

    data object RedirectToGiftCards : LegacyShopDestinations()
}
