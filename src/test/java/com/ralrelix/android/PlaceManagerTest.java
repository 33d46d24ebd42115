package com.ralrelix.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/** Visits and communications reach the app's listeners as the app's Gimbal helper registers them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until SBmobileApplication is in the build
public class PlaceManagerTest {

    final List<String> events = new ArrayList<>();
    final PlaceEventListener listener = new PlaceEventListener() {
        @Override
        public void onVisitStart(Visit visit) {
            events.add("start " + visit.getVisitID());
        }

        @Override
        public void onVisitEnd(Visit visit) {
            events.add("end " + visit.getVisitID() + " " + visit.getDwellTimeInMillis() / 1000);
        }
    };

    @After
    public void tearDown() {
        PlaceManager.getInstance().removeListener(listener);
        Gimbal.stop();
    }

    @Test
    public void visitsReachListenersOnlyWhileStarted() {
        PlaceManager.getInstance().addListener(listener);
        PlaceManager.getInstance().addListener(listener);
        long now = System.currentTimeMillis();
        Visit visit = new Visit("v1", new Place("store-17", "Store"), now - 60_000, 0);

        PlaceManager.getInstance().onVisitStart(visit);
        assertTrue(events.isEmpty());

        Gimbal.start();
        PlaceManager.getInstance().onVisitStart(visit);
        PlaceManager.getInstance().onVisitEnd(visit);
        assertEquals(2, events.size());
        assertEquals("start v1", events.get(0));
        assertTrue(events.get(1), events.get(1).equals("end v1 60") || events.get(1).equals("end v1 59"));
        assertTrue(visit.getDepartureTimeInMillis() >= now);
    }

    @Test
    public void eachCommunicationListenerSeesWhatThePreviousKept() {
        Communication a = new Communication("a", "A", "");
        Communication b = new Communication("b", "B", "");
        CommunicationListener dropB = new CommunicationListener() {
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
                List<Communication> kept = new ArrayList<>(communications);
                kept.remove(b);
                return kept;
            }
        };
        List<Integer> seen = new ArrayList<>();
        CommunicationListener counting = new CommunicationListener() {
            @Override
            public Collection<Communication> presentNotificationForCommunications(Collection<Communication> communications, Visit visit) {
                seen.add(communications.size());
                return communications;
            }
        };
        CommunicationManager manager = new CommunicationManager();
        manager.addListener(dropB);
        manager.addListener(counting);

        Collection<Communication> shown = manager.communicationsToPresent(Arrays.asList(a, b), (Visit) null);

        assertEquals(1, shown.size());
        assertTrue(shown.contains(a));
        assertEquals(Arrays.asList(1), seen);
    }
}
