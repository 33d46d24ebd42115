package com.ralrelix.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks the app's listeners which communications of a visit or a push to present: what one
 * listener drops, the next does not see.
 */
public class CommunicationManager {

    private static final CommunicationManager instance = new CommunicationManager();

    private final List<CommunicationListener> listeners = new CopyOnWriteArrayList<>();

    public static CommunicationManager getInstance() {
        return instance;
    }

    public void addListener(CommunicationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(CommunicationListener listener) {
        listeners.remove(listener);
    }

    public Collection<Communication> communicationsToPresent(Collection<Communication> communications, Visit visit) {
        Collection<Communication> result = new LinkedHashSet<>(communications);
        for (CommunicationListener listener : listeners) {
            Collection<Communication> kept = listener.presentNotificationForCommunications(result, visit);
            result = kept == null ? new LinkedHashSet<>() : new LinkedHashSet<>(kept);
        }
        return result;
    }

    public Collection<Communication> communicationsToPresent(Collection<Communication> communications, Push push) {
        Collection<Communication> result = new LinkedHashSet<>(communications);
        for (CommunicationListener listener : listeners) {
            Collection<Communication> kept = listener.presentNotificationForCommunications(result, push);
            result = kept == null ? new LinkedHashSet<>() : new LinkedHashSet<>(kept);
        }
        return result;
    }

    public void notificationClicked(List<Communication> communications) {
        for (CommunicationListener listener : listeners) {
            listener.onNotificationClicked(new ArrayList<>(communications));
        }
    }
}
