/*
 * Suspends while the handler's settings collector runs, returning null whenever any Throwable is
 * thrown.
 */
package ai.belnovio.sdk.helpers.nativeDataCollection

import ai.belnovio.sdk.helpers.settings.SettingsData

private suspend fun DeviceDataCollectorHandlerImp.settingsDataDeferred(): SettingsData? {
    return try {
        settingsCollector.collectSettingsData()
    } catch (e: Throwable) {
        null
    }
}
