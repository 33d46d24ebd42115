/*
 * Suspends while the handler's location collector runs, returning null whenever any Throwable is
 * thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.location.LocationData

private suspend fun DeviceDataCollectorHandlerImp.locationDataDeferred(): LocationData? {
    return try {
        locationCollector.collectLocationData()
    } catch (e: Throwable) {
        null
    }
}
