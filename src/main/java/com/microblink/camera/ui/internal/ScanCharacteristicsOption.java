/*
 * Enumerates the store and transaction fields offered as scan characteristics, each with a
 * readable name from getPropertyName.
 */
package com.microblink.camera.ui.internal;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public enum ScanCharacteristicsOption implements Serializable {
    DATE("Date"),
    TOTAL("Total"),
    MERCHANT("Merchant"),
    SUBTOTAL("Subtotal"),
    TAXES("Taxes"),
    TIME("Time"),
    STORE_ADDRESS("Store Address"),
    STORE_CITY("Store City"),
    STORE_COUNTRY("Store Country"),
    STORE_STATE("Store State"),
    STORE_ZIP("Store Zip"),
    STORE_PHONE("Store Phone");

    /**
     * A fixed label for each constant; for example, STORE_ZIP gives "Store Zip".
     */
    @NotNull
    private final String propertyName;

    ScanCharacteristicsOption(String propertyName) {
        this.propertyName = propertyName;
    }

    @NotNull
    public final String getPropertyName() {
        return propertyName;
    }
}
