// Stand-in for com.rallelio.sdk.internal.models.Configuration of the Button affiliate SDK (not
// served): the parameters of the SDK's remote configuration; only the impression id limit is read.
package com.rallelio.sdk.internal.models;

public class Configuration {
    private final Parameters parameters;

    public Configuration(Parameters parameters) {
        this.parameters = parameters;
    }

    public Parameters getParameters() {
        return parameters;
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
}
