/*
 * Suspends while the handler's app set ID collector runs, returning null whenever any Throwable is
 * thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.app_set_id.AppSetIdData

private suspend fun DeviceDataCollectorHandlerImp.appSetIdDataDeferred(): AppSetIdData? {
    return try {
        appSetIdCollector.collectAppSetIdData()
    } catch (e: Throwable) {
        null
    }
}
