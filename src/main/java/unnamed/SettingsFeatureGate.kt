package unnamed

/**
 * The settings feature gate that AppModule binds; written from that one use (no file of the first
 * commit has it, and no class calls a member of it).
 */
interface SettingsFeatureGate
