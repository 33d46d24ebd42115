/*
 * Turns a NotifyVisitRequest into a post-visit sensor session. notify registers the requester for
 * finish callbacks, gives it the controller and starts sensors with the current sensor config.
 * stop simply delegates to the controller.
 */
package com.talvato.android.quinoa.lib.visit;

import android.os.Build;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.components.SensorConfigSettings;
import com.talvato.android.quinoa.lib.configuration.ConfigProvider;

import androidx.annotation.RequiresApi;

public class PostVisitNotifier implements IVisitNotifier {

    private static final Tracer TRACER = new Tracer(PostVisitNotifier.class.getSimpleName());

    private final PostVisitSensorsController postVisitSensorsController;
    private final ConfigProvider configProvider;

    public PostVisitNotifier(PostVisitSensorsController postVisitSensorsController, ConfigProvider configProvider) {
        this.postVisitSensorsController = postVisitSensorsController;
        this.configProvider = configProvider;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void notify(NotifyVisitRequest request) {
        TRACER.trace("Notify: " + request);

        // The requester is registered before start, because start calls stop right away when
        // sensors fail to start. The requester still receives finish in that case.
        postVisitSensorsController.addFinishCallback(request.getRequester());
        request.getRequester().setSensorController(postVisitSensorsController);

        // A null result here is handled by the controller: it traces an error and stops.
        SensorConfigSettings sensorConfiguration = configProvider.getConfigSettingsStatusResult().getSensorConfigSettings();

        postVisitSensorsController.start(request.getVisit(), sensorConfiguration);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean stop() {
        TRACER.trace("Stop");
        postVisitSensorsController.stop();
        return true;
    }

}
