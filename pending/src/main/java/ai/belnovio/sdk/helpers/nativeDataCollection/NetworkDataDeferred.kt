/*
 * Suspends while the handler's network data collector runs, returning null whenever any Throwable
 * is thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.network.NetworkData

private suspend fun DeviceDataCollectorHandlerImp.networkDataDeferred(): NetworkData? {
    return try {
        networkDataCollector.collectNetworkData()
    } catch (e: Throwable) {
        null
    }
}
