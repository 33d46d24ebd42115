package com.talvato.android.quinoa.lib.helpers;

import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Turns a Bundle into the PersistableBundle that JobScheduler jobs carry as extras.
 */
public final class BundleUtil {

    private BundleUtil() {
    }

    /**
     * Copies the values a PersistableBundle can hold (strings, numbers, booleans, their arrays
     * and nested bundles); other values are left out. A null bundle gives an empty one.
     */
    public static PersistableBundle toPersistableBundle(Bundle bundle) {
        PersistableBundle result = new PersistableBundle();
        if (bundle == null) {
            return result;
        }
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null || value instanceof String) {
                result.putString(key, (String) value);
            } else if (value instanceof Integer) {
                result.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                result.putLong(key, (Long) value);
            } else if (value instanceof Double) {
                result.putDouble(key, (Double) value);
            } else if (value instanceof Boolean) {
                result.putBoolean(key, (Boolean) value);
            } else if (value instanceof String[]) {
                result.putStringArray(key, (String[]) value);
            } else if (value instanceof int[]) {
                result.putIntArray(key, (int[]) value);
            } else if (value instanceof long[]) {
                result.putLongArray(key, (long[]) value);
            } else if (value instanceof double[]) {
                result.putDoubleArray(key, (double[]) value);
            } else if (value instanceof boolean[]) {
                result.putBooleanArray(key, (boolean[]) value);
            } else if (value instanceof Bundle) {
                result.putPersistableBundle(key, toPersistableBundle((Bundle) value));
            }
        }
        return result;
    }
}
