package unnamed

import javax.inject.Inject

/**
 * The implementation AppModule binds to [SettingsFeatureGate]; written from that one use.
 */
class SettingsFeatureGateImpl @Inject constructor() : SettingsFeatureGate
