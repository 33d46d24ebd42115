package com.talvato.android.quinoa.lib.helpers;

/**
 * Checks on class names the host app passes.
 */
public class JavaHelper {

    /** True when a class of that name can be loaded. */
    public boolean isClassValid(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
