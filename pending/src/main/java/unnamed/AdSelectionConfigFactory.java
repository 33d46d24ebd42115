package unnamed;

import android.adservices.adselection.AdSelectionFromOutcomesConfig;

/**
 * Utility class meant to facilitate creating configs needed for Ad Selection Flows
 */
public final class AdSelectionConfigFactory {

/**
 * Helper method to create an AdSelectionFromOutcomesConfig.Builder
 *
 * @return Builder of AdSelectionFromOutcomesConfig
 */
public static AdSelectionFromOutcomesConfig.Builder newOutcomesConfigBuilder() {
    // Returns a new, unconfigured builder on every call, so callers never share builder state.
    return new AdSelectionFromOutcomesConfig.Builder();
}
}
