package com.talvato.android.quinoa.lib.helpers;

import android.os.Bundle;

import com.talvato.android.quinoa.lib.QuinoaContext;

/**
 * Reads the SDK's values from the app manifest's meta-data.
 */
public class ManifestMetaDataHelper {

    public String getString(QuinoaContext quinoaContext, String key, String defaultValue) {
        Bundle metaData = quinoaContext.getApplicationMetaData();
        if (metaData == null) {
            return defaultValue;
        }
        String value = metaData.getString(key);
        return value != null ? value : defaultValue;
    }
}
