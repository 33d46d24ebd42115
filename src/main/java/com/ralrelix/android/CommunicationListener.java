package com.ralrelix.android;

import java.util.Collection;
import java.util.List;

/**
 * Decides which communications are shown as notifications; by default all of them.
 */
public abstract class CommunicationListener {

    public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
        return communications;
    }

    public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Push push) {
        return communications;
    }

    public void onNotificationClicked(List<Communication> communications) {
    }
}
