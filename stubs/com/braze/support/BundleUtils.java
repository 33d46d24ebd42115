// Stand-in for com.braze.support.BundleUtils of the Braze SDK (not served).
package com.braze.support;

import android.os.Bundle;
import java.util.Map;

public class BundleUtils {
    public static Bundle toBundle(Map<String, String> map) {
        Bundle bundle = new Bundle();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }
}
