// Stand-in for com.rallelio.sdk.internal.models.Configuration of the Button affiliate SDK (not
// served): the parameters of the SDK's remote configuration (only the impression id limit is read)
// and its copy, the texts that the remote configuration may give in place of the SDK's own strings.
package com.rallelio.sdk.internal.models;

import android.content.Context;

import androidx.annotation.StringRes;

import java.util.Collections;
import java.util.Map;

public class Configuration {
    private final Parameters parameters;
    private final Copy copy;

    public Configuration(Parameters parameters) {
        this(parameters, new Copy(Collections.<String, String>emptyMap()));
    }

    public Configuration(Parameters parameters, Copy copy) {
        this.parameters = parameters;
        this.copy = copy;
    }

    public Parameters getParameters() {
        return parameters;
    }

    public Copy getCopy() {
        return copy;
    }

    public static class Parameters {
        private final int impressionIdLimit;

        public Parameters(int impressionIdLimit) {
            this.impressionIdLimit = impressionIdLimit;
        }

        public int getImpressionIdLimit() {
            return impressionIdLimit;
        }
    }

    public static class Copy {
        private final Map<String, String> strings;

        public Copy(Map<String, String> strings) {
            this.strings = strings;
        }

        /** The remote text under the key if there is one, else the SDK's own string; both formatted with the arguments. */
        public CharSequence getFormattedString(Context context, String key, @StringRes int defaultResource, Object... args) {
            String remote = strings.get(key);
            return remote != null ? String.format(remote, args) : context.getString(defaultResource, args);
        }
    }
}
