// Stand-in for ai.belnovio.sdk.BelnovioEnvironment of the Belnovio device-signal SDK (not served).
package ai.belnovio.sdk;

public enum BelnovioEnvironment {
    Prod,
    Sandbox
}
