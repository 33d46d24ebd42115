package com.nortafen.m2m.internal;

import com.nortafen.m2m.M2MListenerInterface;
import com.nortafen.m2m.internal.log.Log;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the registered listeners and passes each SDK event on to all of them; it also keeps the
 * type and impression id of the engagement being shown.
 */
public class M2MListenerManager implements M2MListenerInterface {

    public static final String TAG = "inmarket." + M2MListenerManager.class.getSimpleName();

    public final List<M2MListenerInterface> listeners = new CopyOnWriteArrayList<>();
    public String currentEventType;
    public String impressionId;

    /**
     * Null and already registered listeners are ignored.
     */
    public void register(M2MListenerInterface listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(M2MListenerInterface listener) {
        listeners.remove(listener);
    }

    public void setCurrentEventType(String currentEventType) {
        this.currentEventType = currentEventType;
    }

    public String getCurrentEventType() {
        return currentEventType;
    }

    public void setImpressionId(String impressionId) {
        this.impressionId = impressionId;
    }

    public String getImpressionId() {
        return impressionId;
    }

    public void engagementPreloaded() {
        Log.verbose(TAG, "engagement preloaded: " + currentEventType + " " + impressionId);
    }

    /**
     * The engagement's page is gone: its type and impression id are cleared.
     */
    public void unload() {
        currentEventType = null;
        impressionId = null;
    }

    @Override
    public void onStartM2MService() {
        for (M2MListenerInterface l : listeners) l.onStartM2MService();
    }

    @Override
    public void onM2MServiceStopped() {
        for (M2MListenerInterface l : listeners) l.onM2MServiceStopped();
    }

    @Override
    public void engagementReceived() {
        for (M2MListenerInterface l : listeners) l.engagementReceived();
    }

    @Override
    public void engagementShowing() {
        for (M2MListenerInterface l : listeners) l.engagementShowing();
    }

    @Override
    public void engagementDismissed() {
        for (M2MListenerInterface l : listeners) l.engagementDismissed();
    }

    @Override
    public void engagementNotAvailable() {
        for (M2MListenerInterface l : listeners) l.engagementNotAvailable();
    }

    @Override
    public void onAvailableOpps(JSONObject objResponse) {
        for (M2MListenerInterface l : listeners) l.onAvailableOpps(objResponse);
    }

    @Override
    public void onDetection(JSONObject detection) {
        for (M2MListenerInterface l : listeners) l.onDetection(detection);
    }

    @Override
    public void onError(JSONObject errorJson) {
        for (M2MListenerInterface l : listeners) l.onError(errorJson);
    }

    @Override
    public void onM2mDecisionWithData(JSONObject json) {
        for (M2MListenerInterface l : listeners) l.onM2mDecisionWithData(json);
    }
}
