// Stand-in for com.braze.ui.support.UriUtils of the Braze SDK (not served): the query parameters of
// a URI, one value per name.
package com.braze.ui.support;

import android.net.Uri;
import java.util.HashMap;
import java.util.Map;

public class UriUtils {
    public static Map<String, String> getQueryParameters(Uri uri) {
        Map<String, String> parameters = new HashMap<>();
        if (uri == null || uri.isOpaque()) return parameters;
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            if (value != null) parameters.put(name, value);
        }
        return parameters;
    }
}
