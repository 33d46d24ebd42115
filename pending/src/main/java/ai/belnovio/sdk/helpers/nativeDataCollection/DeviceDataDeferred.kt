/*
 * Suspends while the handler's device data collector runs, returning null whenever any Throwable
 * is thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.device.DeviceData

private suspend fun DeviceDataCollectorHandlerImp.deviceDataDeferred(): DeviceData? {
    return try {
        deviceDataCollector.collectDeviceData()
    } catch (e: Throwable) {
        null
    }
}
