package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;

/**
 * The general source of the SDK's own jobs (upload, annotation), for callers outside this package.
 */
public final class GeneralSourceEventData {

    private GeneralSourceEventData() {
    }

    public static ISourceEventData create(QuinoaContext quinoaContext) {
        return new GeneralEventItemSource(quinoaContext, ConfigProvider.INSTANCE.getConfigId());
    }
}
