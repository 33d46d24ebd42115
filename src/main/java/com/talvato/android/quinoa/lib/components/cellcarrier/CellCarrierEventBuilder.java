/*
 * Builds the cell carrier producer from a config section, and requires the section's boolean
 * collect key to be true before it creates one.
 */
package com.talvato.android.quinoa.lib.components.cellcarrier;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.components.IBuildSensorEventComponents;
import com.talvato.android.quinoa.lib.components.IControlComponentSourceEventProducers;
import com.talvato.android.quinoa.lib.components.UnableToBuildEventProducerException;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;

import androidx.annotation.Nullable;

public class CellCarrierEventBuilder implements IBuildSensorEventComponents {
    @Override
    @Nullable
    public IControlComponentSourceEventProducers build(ConfigSection configSection,
                                                       AppContext appContext,
                                                       QuinoaContext quinoaContext) {
        // A missing key raises a plain RuntimeException and an explicit false raises
        // UnableToBuildEventProducerException, so callers can tell a broken config from a disabled
        // component. When the key is true, a new producer is returned, never null.
        Boolean collect = configSection.getBooleanValue("collect");

        if (collect == null) {
            throw new RuntimeException("The config key collect must be present");
        } else if (!collect) {
            throw new UnableToBuildEventProducerException("Collecting is disabled");
        }

        return new CellCarrierEventProducer(appContext);
    }
}
