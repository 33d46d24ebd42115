package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

import androidx.annotation.Nullable;

/**
 * Builds the sensor components and their producers for serialization as an event
 */
public interface IBuildSensorEventComponents {
    /**
     * Called with the active config section and the app context to produce the event producers for
     * the sensor components.
     */
    @Nullable
    IControlComponentSourceEventProducers build(ConfigSection activeConfig, AppContext appContext,
                                                QuinoaContext context);
}
