/*
 * Does the SDK's start, stop and permission-nudge work behind the public facade. It keeps the
 * host's application context in a static field that other components can read. Start stores the
 * context, triggers a config download and records the debug and start-called flags. startService
 * then makes sure a user id exists and asks the service controller whether the SDK may start; on
 * success it enables the SDK and schedules a periodic location permission check. stop runs the
 * reverse steps and always clears the static context at the end, so the next start stores a fresh
 * one. FCM topic subscription is done by reflection on an optional messaging class.
 */
package com.talvato.android.quinoa.lib;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.components.EventTypes;
import com.talvato.android.quinoa.lib.configuration.FCMSettings;
import com.talvato.android.quinoa.lib.errors.TopLevelExceptionHandlerHelper;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.jobs.ScheduledServiceManager;
import com.talvato.android.quinoa.lib.nudge.NudgeSender;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.surveys.Sense360Survey;
import com.talvato.android.quinoa.lib.surveys.SurveyStore;
import com.talvato.android.quinoa.lib.surveys.SurveyValidator;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.VisitDetector;
import com.talvato.android.quinoa.lib.visit.VisitDetectorBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Class that performs initialization for the SDK.
 */
public final class Sense360Internal {

    private static final Tracer TRACER = new Tracer(Sense360Internal.class.getSimpleName());

    /**
     * (Application) Context that is stored statically.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Default private constructor to ensure only static methods are called.
     */
    private Sense360Internal() {
    }

    /**
     * Returns null until init, start, or a survey or nudge call has stored a context, and again
     * after stop.
     */
    public static Context getApplicationContext() {
        return context;
    }

    public static List<Sense360Survey> getPreviouslyDownloadedSurveys(Activity activity){
        // Falls back to the activity's application context only when none is stored; otherwise the
        // first stored context is kept.
        if(context == null){
            context = activity.getApplicationContext();
        }

        QuinoaContext quinoaContext = new QuinoaContext(context);
        SurveyStore surveyStore = new SurveyStore(quinoaContext, new SurveyValidator());
        return surveyStore.getNewSurveys();
    }

    /**
     * Main trigger for the quinoa lib visits module.
     * Called from the application code.
     *
     * @param appContext the application context of the host app
     * @param debugFlag - whether the SDK should be started in debug mode
     * @return the result of the start call. 0 is successful
     */
    public static int start(@NonNull Context appContext, boolean debugFlag){
        // Calls from app code are tagged DEFAULT. Only the three-argument overload can mark a
        // start as coming from an FCM topic.
        return start(appContext, debugFlag, SDKStartFrom.DEFAULT);
    }

    /**
     * Main trigger for the SDK to start gathering surveys. Called from the application code.
     *
     * @param appContext the application context of the host app
     * @param debugFlag - whether the SDK should be started in debug mode
     * @param sdkStartFrom specifies where the SDK Start call originated from: Calling App or FCM Message
     * @return the result of the start call. 0 is successful
     */
    public static int start(@NonNull Context appContext, boolean debugFlag, @NonNull SDKStartFrom sdkStartFrom){
        try {
            // Stored first so the components built below can reach the static context.
            storeContextStatically(appContext);

            QuinoaContext quinoaContext = new QuinoaContext(appContext);

            PeriodicServiceScheduler serviceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext);
            // The config download is requested before the flags are saved and before the start
            // checks, so it runs even when startService refuses to start.
            serviceScheduler.triggerInstantConfigDownloading(false, null);

            SdkManager sdkManager = new SdkManager(quinoaContext);
            sdkManager.setInDebugMode(debugFlag);
            // Start-called is recorded whatever result code follows. The separate started flag is
            // set only in startService, on success.
            sdkManager.setStartCalled(true);

            return startService(quinoaContext, sdkStartFrom);
        } catch(Exception exception){
            TRACER.traceWarning("start", exception);
            // Any exception is reported as result code 1.
            return 1;
        }
    }

    /**
     * Stores the app context statically to ensure that subsequent calls
     * are handled correctly.
     * @param appContext the application context of the host app.
     */
    public static void init(@NonNull Context appContext){
        storeContextStatically(appContext);

        // Unlike start, init only stores the context and installs the top-level exception handler;
        // it starts nothing.
        TopLevelExceptionHandlerHelper.createTopLevelExceptionHandler();
    }

    public static void nudgePermissions(final Activity activity, final boolean shouldShowAppNotLoggingNotification,
                                         final boolean shouldShowPermissionsNotGrantedNotification,
                                         final boolean allowSettingsIntent,
                                         final String permissionsNotGrantedNotificationTitle,
                                         final String permissionsNotGrantedNotificationMessage){

        // Same fallback as getPreviouslyDownloadedSurveys: the activity's application context is
        // used only when none is stored.
        if(context == null){
            context = activity.getApplicationContext();
        }

        QuinoaContext quinoaContext = new QuinoaContext(context);
        SdkManager sdkManager = new SdkManager(quinoaContext);
        PermissionChecker permissionChecker = new PermissionChecker(new PermissionUtils(), false);
        NudgeSender nudgeSender = new NudgeSender(quinoaContext);

        nudgeSender.permissionNudge(activity, permissionChecker, shouldShowAppNotLoggingNotification,
                shouldShowPermissionsNotGrantedNotification , allowSettingsIntent,
                permissionsNotGrantedNotificationTitle, permissionsNotGrantedNotificationMessage, sdkManager);
    }

    private static void resetContext(){
        // Called only from stop, after all its steps, so storeContextStatically accepts a new
        // context on the next start.
        context = null;
    }

    private static int startService(QuinoaContext quinoaContext, @NonNull SDKStartFrom sdkStartFrom){
        // Has no effect when start has already stored a context.
        storeContextStatically(quinoaContext.getContext());

        UserDataManager userDataManager = new UserDataManager(quinoaContext);
        SdkManager sdkManager = new SdkManager(quinoaContext);

        ServiceController serviceController = ServiceControllerBuilder.build(quinoaContext, userDataManager, null, null,
                sdkManager, null, null);

        String userId = userDataManager.getUserId();
        // A missing user id is created from the device's id and saved before the start check, so
        // even a refused start leaves an id stored.
        if (TextUtils.isEmpty(userId)){
            DeviceServices deviceServices = new DeviceServices(quinoaContext);
            userId = deviceServices.getSenseId();
            userDataManager.saveUserId(userId);
        }

        // Result codes: 0 marks the SDK started and enables it. 6 changes nothing but still
        // schedules the location check and returns 6. Any other code, for example 3, is logged and
        // returned at once, without scheduling.
        int resultCode = serviceController.canStartService();
        switch (resultCode) {
            case 0:
                sdkManager.setSdkStarted(true);
                // sdkStartFrom is passed on here, which is how an FCM-originated start reaches the
                // enable step.
                serviceController.enableSdk(userId, sdkStartFrom);
                break;
            case 6:
                break;
            default:

                TRACER.traceProductionDebugLog("Failed to start Sense360 SDK 542 for user " + userId + ". Result code = " + resultCode);
                return resultCode;
        }

        //schedule periodic location permission check
        TRACER.trace("Scheduling periodic location check.");
        PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext, null, null);
        periodicServiceScheduler.scheduleLocationPermissionCheck();


        return resultCode;
    }

    /**
     * Stops in this order: disable the SDK, cancel all periodic jobs, stop the visit detector,
     * unsubscribe from topics, clear the started flag. An exception skips the remaining steps and
     * is only logged, so the started flag is then left as it was.
     */
    public static void stop(Context appContext){
        try{
            QuinoaContext quinoaContext = new QuinoaContext(appContext);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            TimeHelper timeHelper = new TimeHelper();
            ScheduledServiceManager scheduledServiceManager = new ScheduledServiceManager(quinoaContext, timeHelper);

            ServiceController serviceController = ServiceControllerBuilder.build(quinoaContext, null, null, null,
                    sdkManager, null, null);

            serviceController.disableSdk();

            PeriodicServiceScheduler periodicServiceScheduler = PeriodicServiceSchedulerBuilder.build(quinoaContext, scheduledServiceManager, null);
            periodicServiceScheduler.cancelAll();

            VisitDetector visitDetector =
                    VisitDetectorBuilder.build(quinoaContext);
            visitDetector.stop();

            // Runs before the finally block clears the static context, which the unsubscribe call
            // passes to the messaging class.
            unsubscribeFromMessagingTopics();

            sdkManager.setSdkStarted(false);
        }catch(Exception exception){
            TRACER.traceWarning("stop", exception);
        } finally {
            resetContext();
        }
    }

    /**
     * Stores the application context statically so that other parts of the
     * SDK can access it easily.
     * @param appContext the application context of the calling app.
     */
    private static void storeContextStatically(Context appContext){
        // The first context wins: later calls with another context change nothing until stop
        // clears it. The application context is stored, not the object passed in.
        if (context == null) {
            context = appContext.getApplicationContext();
        }
    }

    public static void storeContextStaticallyForTesting(Context appContext) {
        // Unlike storeContextStatically, this overwrites any stored context and stores the passed
        // object as is.
        context = appContext;
    }

    public static void subscribeToMessagingTopics(boolean debugFlag){
        try{
            // Loaded by name so the messaging module is optional. When it is absent, the catch
            // below handles ClassNotFoundException.
            Class<?> Sense360Messaging = Class.forName("com.talvato.android.quinoa_fcm.Sense360Messaging");
            Object object = Sense360Messaging.newInstance();

            // The method is looked up with a boxed Boolean parameter, and invoke autoboxes
            // debugFlag to match it.
            Method m = Sense360Messaging.getMethod("subscribeToTopics", Context.class, Boolean.class);
            m.invoke(object, context, debugFlag);

        }catch(ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e){
            QuinoaContext quinoaContext = new QuinoaContext(context);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            FCMSettings fcmSettings = sdkManager.getFCMConfig().getSettings();
            // In debug mode the reflection failure is always logged, even when FCM is not
            // configured.
            if(debugFlag){
                TRACER.traceProductionDebugLog("FCM Verification: " + e.getMessage());
            }
            // Beyond that, the failure is reported as an error and a FIREBASE_ERROR event only
            // when the stored FCM settings validate. An app without FCM config therefore stays
            // silent.
            if(fcmSettings.validate()) {
                TRACER.traceError(e);
                GeneralEventLogger eventLogger = GeneralEventLogger.INSTANCE;
                eventLogger.logNoLoc(EventTypes.FIREBASE_ERROR, "Sense360Internal", "subscribeToMessagingTopics", "Exception subscribing to FCM topic: " + e.getMessage());
            }

        }
    }

    public static void unsubscribeFromMessagingTopics(){
        try{
            Class<?> Sense360Messaging = Class.forName("com.talvato.android.quinoa_fcm.Sense360Messaging");
            Object object = Sense360Messaging.newInstance();

            Method m = Sense360Messaging.getMethod("unsubscribeFromTopics", Context.class);
            m.invoke(object, context);

        }catch(ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | InstantiationException e){
            QuinoaContext quinoaContext = new QuinoaContext(context);
            SdkManager sdkManager = new SdkManager(quinoaContext);

            FCMSettings fcmSettings = sdkManager.getFCMConfig().getSettings();
            // Same rule as subscribing: the failure is reported only when the FCM settings
            // validate.
            if(fcmSettings.validate()) {
                TRACER.traceError(e);
                GeneralEventLogger eventLogger = GeneralEventLogger.INSTANCE;
                eventLogger.logNoLoc(EventTypes.FIREBASE_ERROR, "Sense360Internal", "unsubscribeFromMessagingTopics", "Exception unsubscribing to FCM topic: " + e.getMessage());
            }
        }
    }

    /**
     * SdkStartWorker compares these names as strings, so renaming a constant changes what the
     * worker's input extra must contain.
     */
    public enum SDKStartFrom{
        DEFAULT,
        FROM_FCM_TOPIC;
    }

}
