package com.talvato.android.quinoa.lib.visit;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.AppContext;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.events.EventItemIdGenerator;
import com.talvato.android.quinoa.lib.events.GenericEventItemSource;
import com.talvato.android.quinoa.lib.events.IRecordEventItems;
import com.talvato.android.quinoa.lib.events.PostVisitRecorderBuilder;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitDetails;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.users.UserDataManager;

/**
 * Records a detected visit: its location is hidden near home, it is written to the visit's event
 * file and kept among the recent visit events.
 */
public class VisitRecorder {

    private static final Tracer TRACER = new Tracer("VisitRecorder");
    static final int EVENT_TYPE_ARRIVAL = 1;
    static final int EVENT_TYPE_DEPARTURE = 2;

    private final VisitInfoObfuscator visitInfoObfuscator;
    private final PostVisitRecorderBuilder postVisitRecorderBuilder;
    private final VisitEventsManager visitEventsManager;
    private final EventItemIdGenerator eventItemIdGenerator;
    private final QuinoaContext quinoaContext;
    private final TimeHelper timeHelper;
    private final VisitDetectorConfigurator configurator;
    private final UserDataManager userDataManager;
    private final SdkManager sdkManager;

    public VisitRecorder(VisitInfoObfuscator visitInfoObfuscator, PostVisitRecorderBuilder postVisitRecorderBuilder,
                         VisitEventsManager visitEventsManager, EventItemIdGenerator eventItemIdGenerator,
                         QuinoaContext quinoaContext, TimeHelper timeHelper, VisitDetectorConfigurator configurator,
                         UserDataManager userDataManager, SdkManager sdkManager) {
        this.visitInfoObfuscator = visitInfoObfuscator;
        this.postVisitRecorderBuilder = postVisitRecorderBuilder;
        this.visitEventsManager = visitEventsManager;
        this.eventItemIdGenerator = eventItemIdGenerator;
        this.quinoaContext = quinoaContext;
        this.timeHelper = timeHelper;
        this.configurator = configurator;
        this.userDataManager = userDataManager;
        this.sdkManager = sdkManager;
    }

    /**
     * @return the visit as recorded (its location hidden when it was at home)
     */
    public Visit record(Visit visit) {
        VisitInfoObfuscator.ObfuscatedVisit obfuscatedVisit = visitInfoObfuscator.obfuscate(visit);
        Visit recorded = obfuscatedVisit.getVisit();
        configurator.saveLastVisitObfuscated(obfuscatedVisit.isObfuscated());

        VisitDetails details = new VisitDetails(recorded.getLatitude(), recorded.getLongitude(),
                String.valueOf(recorded.getAccuracy()), recorded.getVisitType().name(),
                VisitEventData.format(recorded.getArrivalDate()),
                recorded.getVisitType() == VisitType.ARRIVAL ? null : VisitEventData.format(recorded.getDepartureDate()),
                recorded.getCorrelationId(), recorded.getDetectType() != null ? recorded.getDetectType().description() : null,
                null, null);
        VisitEvent visitEvent = new VisitEvent(eventItemIdGenerator.generateId(),
                recorded.getVisitType() == VisitType.ARRIVAL ? EVENT_TYPE_ARRIVAL : EVENT_TYPE_DEPARTURE,
                recorded.getEventDate().getTime(), timeHelper.getGmtOffsetInSeconds(), details);
        visitEvent.setUserId(userDataManager.getUserId());
        visitEvent.setAppId(quinoaContext.getAppId());
        visitEventsManager.addVisitEvent(visitEvent);

        AppContext appContext = AppContext.buildPostVisitAppContext(quinoaContext, userDataManager,
                ConfigProvider.INSTANCE.getConfigId(), recorded);
        if (appContext == null) {
            TRACER.traceWarning("No user id, visit not written to the event file");
            return recorded;
        }
        IRecordEventItems recorder = null;
        try {
            recorder = postVisitRecorderBuilder.createRecorder(recorded);
            recorder.onEventOccured(new GenericEventItemSource(appContext, VisitDetector.TAG), new VisitEventData(recorded));
        } catch (Exception e) {
            TRACER.traceError(e);
        } finally {
            if (recorder != null) {
                try {
                    recorder.closeFile();
                } catch (Exception e) {
                    TRACER.traceError(e);
                }
            }
        }
        return recorded;
    }
}
