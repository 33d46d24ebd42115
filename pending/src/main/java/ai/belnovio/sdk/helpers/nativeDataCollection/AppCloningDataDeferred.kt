/*
 * Suspends while the handler's app cloning collector runs, returning null whenever any Throwable
 * is thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.app_clone.AppCloningData

private suspend fun DeviceDataCollectorHandlerImp.appCloningDataDeferred(): AppCloningData? {
    return try {
        appCloningCollector.collectAppCloningData()
    } catch (e: Throwable) {
        null
    }
}
