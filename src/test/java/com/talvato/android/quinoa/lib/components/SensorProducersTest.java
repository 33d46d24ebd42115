package com.talvato.android.quinoa.lib.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.SystemClock;

import com.google.gson.stream.JsonWriter;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.components.barometer.BarometerSensorEventData;
import com.talvato.android.quinoa.lib.components.battery.BatteryEventType;
import com.talvato.android.quinoa.lib.components.battery.BatterySensorEventData;
import com.talvato.android.quinoa.lib.configuration.ConfigSection;
import com.talvato.android.quinoa.lib.events.IHaveEventData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A sensor pull, as SensorPullingManager builds and collects the battery and barometer producers. */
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
}
