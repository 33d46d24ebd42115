package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.events.IHaveEventData;
import com.talvato.android.quinoa.lib.events.ISourceEventData;

/**
 * Takes events as they occur.
 */
public interface IRecordEventData {

    void onEventOccured(ISourceEventData source, IHaveEventData eventData);
}
