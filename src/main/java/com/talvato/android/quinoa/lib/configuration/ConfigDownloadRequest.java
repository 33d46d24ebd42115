package com.talvato.android.quinoa.lib.configuration;

/**
 * A config download: the config id asked for, and the testing feature id (0 for none).
 */
public class ConfigDownloadRequest {

    private final String configId;
    private final int testingFeatureId;

    public ConfigDownloadRequest(String configId, int testingFeatureId) {
        this.configId = configId;
        this.testingFeatureId = testingFeatureId;
    }

    public String getConfigId() {
        return configId;
    }

    public boolean hasTestingFeature() {
        return testingFeatureId != 0;
    }

    public int getTestingFeatureId() {
        return testingFeatureId;
    }
}
