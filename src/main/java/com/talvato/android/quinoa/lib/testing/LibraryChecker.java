package com.talvato.android.quinoa.lib.testing;

/**
 * Looks for the libraries the SDK needs, by class name.
 */
public class LibraryChecker {

    static final String[] REQUIRED_CLASSES = {
            "com.google.android.gms.location.LocationServices",
            "androidx.work.WorkManager",
            "okhttp3.OkHttpClient",
            "com.google.gson.Gson"
    };

    /** The first required class that cannot be loaded, or null when all are there. */
    public String findMissingLibrary() {
        for (String className : REQUIRED_CLASSES) {
            try {
                Class.forName(className);
            } catch (ClassNotFoundException e) {
                return className;
            }
        }
        return null;
    }
}
