package com.talvato.android.quinoa.lib.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.TestWorkManager;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.jobs.AlarmManagerCompat;
import com.talvato.android.quinoa.lib.jobs.SenseJobRequest;
import com.talvato.android.quinoa.lib.jobs.SenseJobScheduler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

/**
 * The older location pulls of the visit detector (JOBS.md 59): the alarm-driven pull service and
 * the JobScheduler pull jobs that book their next run, on Robolectric's device (no Play services).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisitLocationJobsTest {

    private Application app;
    private QuinoaContext quinoaContext;
    private JobScheduler jobScheduler;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        TestWorkManager.install(app);
        quinoaContext = new QuinoaContext(app);
        jobScheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private static JobParameters params(int jobId, PersistableBundle extras) {
        return new JobParameters(null, null, jobId, extras, null, null, 0, false, false, false, null, null, null);
    }

    private JobInfo onlyJob() {
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        return jobs.get(0);
    }

    @Test
    public void theAlarmServiceBooksItsNextAlarmWithTheSameSettings() {
        Intent intent = new Intent(app, VisitLocationAlarmIntentService.class)
                .putExtra("locRequestExpirationMs", 30_000L)
                .putExtra("locRequestIntervalMs", 5_000L)
                .putExtra("extra_detect_type", "LOCATION")
                .putExtra("extra_visit_type", "ARRIVAL")
                .putExtra("extra_alarm_interval", 120_000L);
        VisitLocationAlarmIntentService service = Robolectric.buildService(VisitLocationAlarmIntentService.class, intent).create().get();
        long before = System.currentTimeMillis();

        service.handleIntent(intent);

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 120_000L && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 120_000L);
        Intent next = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(VisitLocationAlarmIntentService.class.getName(), next.getComponent().getClassName());
        assertEquals(30_000L, next.getLongExtra("locRequestExpirationMs", 0));
        assertEquals(5_000L, next.getLongExtra("locRequestIntervalMs", 0));
        assertEquals("ARRIVAL", next.getStringExtra("extra_visit_type"));
        assertEquals(120_000L, next.getLongExtra("extra_alarm_interval", 0));
    }

    @Test
    public void theAlarmPullerStartsAtOnceOrStopsItsAlarm() {
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        VisitLocationByAlarmPuller puller = new VisitLocationByAlarmPuller(quinoaContext, new AlarmManagerCompat(alarmManager), new TimeHelper());

        puller.requestSingleImmediateUpdate(10_000L, 1_000L, DetectType.LOCATION, VisitType.DEPARTURE);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VisitLocationAlarmIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("DEPARTURE", started.getStringExtra("extra_visit_type"));
        // No alarm interval: the service falls back to ten minutes when it books the next one.
        assertFalse(started.hasExtra("extra_alarm_interval"));

        puller.restartPeriodicUpdates(new VisitLocationRequest(60_000L, 10_000L, 1_000L, DetectType.LOCATION, VisitType.ARRIVAL));
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
        puller.cancelAllPendingUpdates();
        assertNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }

    @Test
    public void aStationaryPullJobTakesALocationBooksTheOtherJobIdAndFinishes() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The SDK's own mock route (meta-data flag and SDK setting) stands in for the fused
        // location provider.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new Bundle();
        }
        info.metaData.putBoolean("com.talvato.enable_mock_locations", true);
        new SdkManager(quinoaContext).setMockLocationsEnabled(true);
        Bundle input = new Bundle();
        input.putString("extra_detect_type", "LOCATION");
        input.putString("extra_visit_type", "ARRIVAL");
        input.putLong("locRequestExpirationMs", 30_000L);
        input.putLong("locRequestIntervalMs", 1_000L);
        input.putLong("extra_alarm_interval", 60_000L);
        new StationaryJobScheduler(quinoaContext).schedule(60_000L, input);
        JobInfo first = onlyJob();
        assertEquals(StationaryLocationPullJobService.class.getName(), first.getService().getClassName());
        assertEquals(30_000L, first.getMinLatencyMillis());
        assertEquals(90_000L, first.getMaxExecutionDelayMillis());

        StationaryLocationPullJobService service = Robolectric.buildService(StationaryLocationPullJobService.class).create().get();
        service.onBind(new Intent());
        service.doWork(params(first.getId(), first.getExtras()));

        // The accepted location ended the run: the next run has the other periodic job id.
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        assertEquals(2, jobs.size());
        JobInfo next = jobs.get(0).getId() == first.getId() ? jobs.get(1) : jobs.get(0);
        assertEquals(1, next.getExtras().getInt(StationaryJobScheduler.JOB_INDEX_KEY));
        assertEquals("ARRIVAL", next.getExtras().getString("extra_visit_type"));
        assertEquals(30_000L, next.getMinLatencyMillis());
    }

    @Test
    public void immediateJobsAndJobsWhileTheSdkCannotRunBookNoNextRun() {
        Bundle input = new Bundle();
        input.putString("extra_detect_type", "LOCATION");
        TravelJobScheduler travelJobScheduler = new TravelJobScheduler(quinoaContext);
        travelJobScheduler.scheduleImmediate(input);
        JobInfo immediate = onlyJob();
        assertEquals(0L, immediate.getMaxExecutionDelayMillis());
        TravelLocationPullJobService service = Robolectric.buildService(TravelLocationPullJobService.class).create().get();
        service.onBind(new Intent());

        service.scheduleNextRun(params(immediate.getId(), immediate.getExtras()));
        assertEquals(1, jobScheduler.getAllPendingJobs().size());

        // Without Play services the SDK is not available to run: the job is skipped and finished.
        service.execute(params(travelJobScheduler.getImmediateJobId() + 1, immediate.getExtras()));
        assertEquals(1, jobScheduler.getAllPendingJobs().size());
    }

    @Test
    public void periodicServiceJobsAreBookedOnceForTheSameInterval() {
        SenseJobScheduler scheduler = SenseJobScheduler.buildForPeriodicServices(quinoaContext);
        assertTrue(scheduler.shouldUseAnyJobSchedulerApi());
        assertFalse(scheduler.shouldUseLegacyJobSchedulerApi());
        Bundle bundle = new Bundle();
        bundle.putString("tag", "stationary");
        SenseJobRequest request = new SenseJobRequest(900L, true, StationaryLocationPullJobService.class, null, "stationary", JobInfo.NETWORK_TYPE_NONE, false, bundle);

        scheduler.scheduleJob(request);
        scheduler.scheduleJob(request);

        JobInfo job = onlyJob();
        assertTrue(job.isPeriodic());
        assertEquals(900_000L, job.getIntervalMillis());
        assertEquals("stationary", job.getExtras().getString("tag"));
    }
}
