package com.talvato.android.quinoa.lib.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.Sense360;
import com.talvato.android.quinoa.lib.Sense360Test;
import com.talvato.android.quinoa.lib.TestWorkManager;
import com.talvato.android.quinoa.lib.components.accelerometer.AccelerometerHighFrequencySensorEventData;
import com.talvato.android.quinoa.lib.components.activity.ActivityEventData;
import com.talvato.android.quinoa.lib.components.activity.ActivityEventProducer;
import com.talvato.android.quinoa.lib.components.barometer.BarometerSensorEventData;
import com.talvato.android.quinoa.lib.components.battery.BatteryEventType;
import com.talvato.android.quinoa.lib.components.battery.BatterySensorEventData;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.events.EventItemFileDirectory;
import com.talvato.android.quinoa.lib.events.EventItemFileTypes;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.events.GeneralEventLogger;
import com.talvato.android.quinoa.lib.events.IHaveEventData;
import com.talvato.android.quinoa.lib.events.IRecordEventItems;
import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.events.PostVisitRecorderBuilder;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.users.UserDataManager;
import com.talvato.android.quinoa.lib.visit.PostVisitSensorsController;
import com.talvato.android.quinoa.lib.visit.sensorpulling.SensorPullingManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A sensor pull, as SensorPullingManager builds and collects the sensors' producers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SensorProducersTest {

    final Application app = RuntimeEnvironment.getApplication();
    final QuinoaContext quinoaContext = new QuinoaContext(app);
    final List<IHaveEventData> events = new ArrayList<>();
    int finished;

    IControlComponentSourceEventProducers build(SensorComponentTypes type) throws Exception {
        IControlComponentSourceEventProducers producer = new BuilderFactory().createBuilder(type)
                .build(new ConfigSection(new HashMap<>()), null, quinoaContext);
        producer.addCallback((source, data) -> events.add(data));
        return producer;
    }

    @Test
    public void batteryPullReportsTheChargingStateAndPlugWithTheLevel() throws Exception {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));

        IControlComponentSourceEventProducers battery = build(SensorComponentTypes.BATTERY_EVENT);
        battery.collect(quinoaContext, () -> finished++);

        assertEquals(1, finished);
        assertEquals(EventComponentStatuses.STOPPED, battery.getStatus());
        assertEquals(2, events.size());
        BatterySensorEventData status = (BatterySensorEventData) events.get(0);
        assertEquals(BatteryEventType.BATTERY_STATUS_CHARGING, status.getBatteryEventType());
        assertEquals(BatteryEventType.BATTERY_PLUGGED_USB, ((BatterySensorEventData) events.get(1)).getBatteryEventType());
        StringWriter out = new StringWriter();
        JsonWriter writer = new JsonWriter(out);
        writer.beginObject();
        status.writeDetails(writer);
        writer.endObject();
        assertEquals(0.45, new JSONObject(out.toString()).getDouble("battery_level"), 1e-6);
    }

    @Test
    public void barometerPullEndsWithItsFirstReadingOrAtOnceWithoutASensor() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        build(SensorComponentTypes.BAROMETER).collect(quinoaContext, () -> finished++);
        assertEquals(1, finished);
        assertTrue(events.isEmpty());

        Sensor pressure = ShadowSensor.newInstance(Sensor.TYPE_PRESSURE);
        sensors.addSensor(pressure);
        IControlComponentSourceEventProducers barometer = build(SensorComponentTypes.BAROMETER);
        barometer.collect(quinoaContext, () -> finished++);
        assertEquals(EventComponentStatuses.STARTED, barometer.getStatus());
        assertEquals(1, finished);

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(pressure, new float[]{1013.25f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());

        assertEquals(2, finished);
        assertEquals(EventComponentStatuses.STOPPED, barometer.getStatus());
        assertEquals(1013.25f, ((BarometerSensorEventData) events.get(0)).getPressure(), 1e-3f);
    }

    @Test
    public void twoAccelerometerPullsBeforeTheFirstSampleBothEnd() throws Exception {
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        IControlComponentSourceEventProducers producer = build(SensorComponentTypes.ACCELEROMETER);
        producer.collect(quinoaContext, () -> finished++);
        producer.collect(quinoaContext, () -> finished++);

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.1f, 0.2f, 9.8f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());

        assertEquals(2, finished);
        assertEquals(EventComponentStatuses.STOPPED, producer.getStatus());
    }

    /** The post-visit recorder's place: the events that reach it. */
    final IRecordEventItems recorder = new IRecordEventItems() {
        @Override
        public void onEventOccured(ISourceEventData source, IHaveEventData eventData) {
            events.add(eventData);
        }

        @Override
        public void rolloverFile(boolean scheduledFile) {
        }

        @Override
        public void closeFile() {
        }

        @Nullable
        @Override
        public File getActiveFile() {
            return null;
        }
    };

    /** Starts the SDK as the app does, then pulls its sensors with the activity and accelerometer sections on. */
    SensorPullingManager startPull() throws Exception {
        TestWorkManager.install(app);
        assertEquals(0, Sense360.start(app, false));
        SensorConfigSettings settings = new SensorConfigSettings(1, "visit");
        Map<String, Object> activity = new HashMap<>();
        activity.put("interval", 60000.0);
        settings.addSensorSection(SensorComponentTypes.ACTIVITY, activity);
        settings.addSensorSection(SensorComponentTypes.ACCELEROMETER, new HashMap<>());
        SensorPullingManager pulling = new SensorPullingManager(new BuilderFactory(), ConfigProvider.INSTANCE);
        pulling.setFinishCallback(new PostVisitSensorsController(pulling, quinoaContext,
                new PostVisitRecorderBuilder(quinoaContext), new UserDataManager(quinoaContext), null));
        pulling.startSensors(quinoaContext, null, settings, recorder, false);
        return pulling;
    }

    /** Whether the SDK's general events have a refused Play services call since the given time. */
    boolean playServicesRefusalLoggedSince(long since) throws Exception {
        File directory = GeneralEventLogger.INSTANCE.getQuinoaContext().getEventDirectory(EventItemTypes.REGULAR);
        for (File file : new EventItemFileDirectory(directory).getFiles(EventItemFileTypes.REGULAR)) {
            for (String line : new FileUtil().readLines(file)) {
                JSONObject event = new JSONObject(line);
                if (event.getInt("event_type") == EventTypes.GOOGLE_CLIENT_CONNECTION_FAILED.getValue()
                        && event.getLong("event_time") >= since) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @Config(shadows = Sense360Test.ShadowPlayServices.class)
    public void theStartedSdkPullsAnActivityUpdateAndAnAccelerometerSample() throws Exception {
        long start = System.currentTimeMillis();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(accelerometer);
        SensorPullingManager pulling = startPull();
        assertEquals(2, pulling.getSensorEventProducers().size());

        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0.1f, 0.2f, 9.8f})
                .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
        ActivityRecognitionResult walking = new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.WALKING, 90),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        app.sendBroadcast(new Intent(ActivityEventProducer.ACTION_SENSOR_PULLING)
                .putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT", walking));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, events.size());
        assertEquals(9.8f, ((AccelerometerHighFrequencySensorEventData) events.get(0)).getValues()[2], 1e-3f);
        assertEquals(DetectedActivity.WALKING, ((ActivityEventData) events.get(1)).getResult().getMostProbableActivity().getType());
        for (IControlComponentSourceEventProducers producer : pulling.getSensorEventProducers()) {
            assertEquals(EventComponentStatuses.STOPPED, producer.getStatus());
        }
        // The device has neither Play services nor the Play Store (ShadowPlayServices answers only
        // the SDK's own check): Play services' thread refuses the activity request, and the SDK
        // logs that from its failure listener on the main thread.
        long until = System.currentTimeMillis() + 20_000;
        while (!playServicesRefusalLoggedSince(start) && System.currentTimeMillis() < until) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(playServicesRefusalLoggedSince(start));
    }

    @Test
    @Config(shadows = Sense360Test.ShadowPlayServices.class)
    public void withoutTheActivityRecognitionPermissionOnlyTheAccelerometerIsPulled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION);

        SensorPullingManager pulling = startPull();

        assertEquals(1, pulling.getSensorEventProducers().size());
        assertEquals(SensorComponentTypes.ACCELEROMETER, pulling.getSensorEventProducers().get(0).getType());
    }
}
