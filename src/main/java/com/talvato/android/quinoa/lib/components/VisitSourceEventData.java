package com.talvato.android.quinoa.lib.components;

import com.talvato.android.quinoa.lib.events.ISourceEventData;

/**
 * A source whose app context is tied to one visit (its id and correlation ids), for events added
 * to that visit's file later on.
 */
public class VisitSourceEventData implements ISourceEventData {

    private final ISourceEventData source;
    private final long visitId;
    private final String correlationId;
    private final String parentCorrelationId;
    private final String name;

    public VisitSourceEventData(ISourceEventData source, long visitId, String correlationId,
                                String parentCorrelationId, String name) {
        this.source = source;
        this.visitId = visitId;
        this.correlationId = correlationId;
        this.parentCorrelationId = parentCorrelationId;
        this.name = name;
    }

    @Override
    public AppContext getAppContext() {
        AppContext base = source.getAppContext();
        if (base == null) {
            return null;
        }
        return new AppContext.Builder(base.getConfigId(), base.getAppId(), base.getAppVersion(),
                base.getUserId(), ParentEventTypes.VISIT)
                .setThirdPartyUserId(base.getThirdPartyUserId())
                .setAdInfo(base.getAdUserId(), base.isLimitAdTrackingEnabled())
                .setCorrelationId(correlationId)
                .setParentCorrelationId(parentCorrelationId)
                .setVisitId(visitId)
                .build();
    }

    @Override
    public String getName() {
        return name;
    }
}
