/*
 * Suspends while the handler's emulator checker collects data, returning null whenever any
 * Throwable is thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.emulator.EmulatorDetectionData

private suspend fun DeviceDataCollectorHandlerImp.emulatorDataDeferred(): EmulatorDetectionData? {
    return try {
        emulatorChecker.collectEmulatorData()
    } catch (e: Throwable) {
        null
    }
}
