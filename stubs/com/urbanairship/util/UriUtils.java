// Stand-in for com.urbanairship.util.UriUtils of the Airship SDK (not served): the query of a
// link as lists of values by name.
package com.urbanairship.util;

import android.net.Uri;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UriUtils {
    public static Map<String, List<String>> getQueryParameters(Uri uri) {
        Map<String, List<String>> parameters = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            parameters.put(name, new ArrayList<>(uri.getQueryParameters(name)));
        }
        return parameters;
    }
}
