// Stand-in for com.rallelio.sdk.internal.ButtonRepository of the Button affiliate SDK (not served):
// only the configuration that Button's server would send, held as given.
package com.rallelio.sdk.internal;

import com.rallelio.sdk.internal.models.Configuration;

public class ButtonRepository {
    private final Configuration configuration;

    public ButtonRepository(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
