/*
 * Starts the travel-and-arrival foreground service only for arrival and fake visits; other visit
 * types are traced and ignored. Before starting the service, notify logs a try-start event that
 * carries the visit's correlation and parent correlation ids. It then builds the intent through
 * the marshaller and adds the same ids as extras. stop stops that service by class alone.
 */
package com.talvato.android.quinoa.lib.visit;

import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;

import java.util.HashMap;
import java.util.Map;

public class PostVisitTravelAndArrivalForegroundNotifier implements IVisitNotifier {

    private final static Tracer TRACER = new Tracer(PostVisitTravelAndArrivalForegroundNotifier.class.getSimpleName());

    private final QuinoaContext quinoaContext;
    private final VisitIntentMarshaller visitIntentMarshaller;

    public PostVisitTravelAndArrivalForegroundNotifier(QuinoaContext quinoaContext, VisitIntentMarshaller visitIntentMarshaller) {
        this.quinoaContext = quinoaContext;
        this.visitIntentMarshaller = visitIntentMarshaller;
    }

    /**
     * Uses the same two keys as the intent extras in notify, so the logged event and the service
     * start can be matched by id.
     */
    private void logTryingToStartForegroundNotification(Visit visit) {
        Map<String, String> eventDetails = new HashMap<>();
        eventDetails.put("service_correlation_id", visit.getCorrelationId());
        eventDetails.put("service_parent_correlation_id", visit.getParentCorrelationId());

        getGeneralEventLogger().logNoLoc(EventTypes.VD_TRAVEL_FOREGROUND_NOTIFICATION_TRY_START, getClass(), "notify", eventDetails);
    }

    @VisibleForTesting
    public GeneralEventLogger getGeneralEventLogger() {
        // Overridable hook; production code always gets the shared singleton.
        return GeneralEventLogger.INSTANCE;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void notify(NotifyVisitRequest notifyVisitRequest) {
        // For example, a visit of another type such as a departure reaches the else branch and
        // starts nothing.
        if ((notifyVisitRequest.getVisit().getVisitType() == VisitType.ARRIVAL) || (notifyVisitRequest.getVisit().getVisitType() == VisitType.FAKE)) {
            logTryingToStartForegroundNotification(notifyVisitRequest.getVisit());

            final Intent intent = visitIntentMarshaller.createIntent(TravelAndArrivalForegroundService.class, notifyVisitRequest.getVisit());
            TRACER.trace("Notify arrival: " + notifyVisitRequest);
            // Fake visits also get the "arrival" action, so the service cannot tell them apart by
            // action.
            intent.setAction("arrival");
            intent.putExtra("service_correlation_id", notifyVisitRequest.getVisit().getCorrelationId());
            intent.putExtra("service_parent_correlation_id", notifyVisitRequest.getVisit().getParentCorrelationId());
            quinoaContext.startService(intent);
        } else {
            TRACER.trace("NOT notifying departure for: " + notifyVisitRequest);
        }
    }

    @Override
    public boolean stop() {
        TRACER.trace("Stop");
        // A bare class intent is enough to stop the service, so no visit is needed; the result is
        // whatever stopService reports.
        final Intent intent = quinoaContext.createIntent(TravelAndArrivalForegroundService.class);
        return quinoaContext.stopService(intent);
    }


}
