// Stand-in for com.urbanairship.PrivacyManager of the Airship SDK (not served): the data features
// the app allows Airship (push, analytics, ...), as bit flags.
package com.urbanairship;

public class PrivacyManager {
    private int enabledFeatures;

    public static final class Feature {
        public static final int NONE = 0;
        public static final int IN_APP_AUTOMATION = 1;
        public static final int MESSAGE_CENTER = 1 << 1;
        public static final int PUSH = 1 << 2;
        public static final int ANALYTICS = 1 << 4;
        public static final int TAGS_AND_ATTRIBUTES = 1 << 5;
        public static final int CONTACTS = 1 << 6;
        public static final int ALL = IN_APP_AUTOMATION | MESSAGE_CENTER | PUSH | ANALYTICS
                | TAGS_AND_ATTRIBUTES | CONTACTS;

        private Feature() {}
    }

    public synchronized void enable(int... features) {
        for (int feature : features) enabledFeatures |= feature;
    }

    public synchronized void disable(int... features) {
        for (int feature : features) enabledFeatures &= ~feature;
    }

    public synchronized boolean isEnabled(int... features) {
        for (int feature : features) {
            if ((enabledFeatures & feature) != feature) return false;
        }
        return true;
    }
}
