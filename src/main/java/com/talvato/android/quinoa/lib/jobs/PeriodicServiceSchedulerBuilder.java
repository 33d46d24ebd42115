/*
 * Assembles a PeriodicServiceScheduler from a QuinoaContext, substituting freshly built managers
 * for any ScheduledServiceManager or SurveyNotificationManager passed as null. Each build creates
 * a new SenseWorkScheduler and survey geofence store and manager, while ConfigProvider and
 * GeneralEventLogger are shared through their INSTANCE fields.
 */
package com.talvato.android.quinoa.lib.jobs;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceManager;
import com.talvato.android.quinoa.lib.surveys.SurveyGeofenceStore;
import com.talvato.android.quinoa.lib.surveys.SurveyNotificationManager;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;

public final class PeriodicServiceSchedulerBuilder {

    /**
     * The private constructor keeps the class to its static build methods.
     */
    private PeriodicServiceSchedulerBuilder() { };

    public static PeriodicServiceScheduler build(final @NonNull QuinoaContext quinoaContext) {
        return build(quinoaContext, null, null);
    }

    /**
     * Lets callers inject either manager; a null argument gets a new instance bound to the given
     * context.
     */
    public static PeriodicServiceScheduler build(final @NonNull QuinoaContext quinoaContext,
                                                 final ScheduledServiceManager scheduledServiceManager,
                                                 final SurveyNotificationManager surveyNotificationManager) {
        final ScheduledServiceManager serviceManagerToUse;

        if (scheduledServiceManager == null) {
            final TimeHelper timeHelper = new TimeHelper();
            serviceManagerToUse = new ScheduledServiceManager(quinoaContext, timeHelper);
        } else {
            serviceManagerToUse = scheduledServiceManager;
        }

        final SurveyNotificationManager notificationManagerToUse;

        if (surveyNotificationManager == null) {
            notificationManagerToUse = new SurveyNotificationManager(quinoaContext, new SurveyValidator());
        } else {
            notificationManagerToUse = surveyNotificationManager;
        }

        // The geofence store gets its own TimeHelper, separate from the one given to the service
        // manager.
        final SurveyGeofenceStore surveyGeofenceStore = new SurveyGeofenceStore(quinoaContext, new TimeHelper());
        final SurveyGeofenceManager surveyGeofenceManager = new SurveyGeofenceManager(surveyGeofenceStore);

        // Only these two collaborators are not created per build; both come from shared INSTANCE
        // fields.
        return new PeriodicServiceScheduler(serviceManagerToUse,
                                            notificationManagerToUse,
                                            ConfigProvider.INSTANCE,
                                            new SenseWorkScheduler(quinoaContext, GeneralEventLogger.INSTANCE),
                                            surveyGeofenceManager);
    }
}
