/*
 * Supports testing of home and work place detection. proceed builds a new periodic service
 * scheduler and asks it for an instant personalized places identification, using the home and work
 * coordinates fixed at construction. populateVisitEventsStorageWithFakeData wipes the given visit
 * events manager and refills it with synthetic stays at those coordinates, giving identification
 * data to work on. showPersonalizedPlacesInfoNotification reports the resulting places under a
 * fixed notification id.
 */
package com.talvato.android.quinoa.lib.testing;

import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceScheduler;
import com.talvato.android.quinoa.lib.jobs.PeriodicServiceSchedulerBuilder;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlace;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitDetails;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEvent;
import com.talvato.android.quinoa.lib.placedetermination.visitevent.VisitEventsManager;
import com.talvato.android.quinoa.lib.surveys.NotificationHelper;
import com.talvato.android.quinoa.lib.testing.constraints.TestingConstraint;
import com.talvato.android.quinoa.lib.visit.DetectType;
import com.talvato.android.quinoa.lib.visit.VisitEventData;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.UUID;

public class PersonalizedPlacesIdentificationVerification extends TestingFeature {
    public static final String EXTRA_HOME_LATITUDE = "extra_home_latitude";
    public static final String EXTRA_HOME_LONGITUDE = "extra_home_longitude";
    public static final String EXTRA_WORK_LATITUDE = "extra_work_latitude";
    public static final String EXTRA_WORK_LONGITUDE = "extra_work_longitude";

    private static final int NOTIFICATION_ID = 889;

    /**
     * Counts loop iterations, not calendar days: 6 yields 3 home stays and 3 work stays.
     */
    static final int POPULATION_NUM_DAYS = 6;
    /**
     * Hours are applied to a UTC calendar. Home runs from 23:00 to 11:00 the next day, and work
     * runs from 12:00 to 22:00.
     */
    static final int HOME_ARRIVAL_HOUR = 23;
    static final int HOME_DEPARTURE_HOUR = 11;
    static final int WORK_ARRIVAL_HOUR = 12;
    static final int WORK_DEPARTURE_HOUR = 22;

    private final QuinoaContext quinoaContext;

    private double homeLatitude;
    private double homeLongitude;
    private double workLatitude;
    private double workLongitude;

    public PersonalizedPlacesIdentificationVerification(final QuinoaContext quinoaContext,
                                                        double homeLatitude, double homeLongitude,
                                                        double workLatitude, double workLongitude,
                                                        TestingConstraint... constraints) {
        super(constraints);
        this.quinoaContext = quinoaContext;
        this.homeLatitude = homeLatitude;
        this.homeLongitude = homeLongitude;
        this.workLatitude = workLatitude;
        this.workLongitude = workLongitude;
    }

    @Override
    public void proceed() {
        triggerInstantPersonalizedPlacesIdentification();
    }

    /**
     * Helper method used to show notifications.
     *
     * @param message the message
     */
    public void showNotification(final String message, final boolean ongoing) {
        NotificationHelper.showNotification(quinoaContext, NOTIFICATION_ID,
                "Home/Work detection verification", message, ongoing, "com.talvato.android.quinoa.testing");
    }

    /**
     * Helper method used to show notification for personalized places that were created based on the device's data.
     *
     * @param home created home place
     * @param work created work place
     */
    public void showPersonalizedPlacesInfoNotification(final PersonalizedPlace home,
                                                        final PersonalizedPlace work) {
        // Builds text such as "Home: lat, lon, radius; Work: lat, lon, radius;". Neither place is
        // checked for null.
        String message = "Home: " + home.getLatitude() + ", " + home.getLongitude() + ", "
                + home.getRadius() + "; Work: " + work.getLatitude() + ", " + work.getLongitude()
                + ", " + work.getRadius() + ";";
        // Posted as not ongoing.
        showNotification(message, false);
    }

    public double getHomeLatitude() {
        return homeLatitude;
    }

    public double getHomeLongitude() {
        return homeLongitude;
    }

    public double getWorkLatitude() {
        return workLatitude;
    }

    public double getWorkLongitude() {
        return workLongitude;
    }

    /**
     * Populates the visit events storage with simulated visit events that simulate someone leaving
     * for work around noon and coming back home at round 10 (22.00)
     */
    public void populateVisitEventsStorageWithFakeData(final VisitEventsManager visitEventsManager) {
        String homeEnter;
        String homeExit;
        String workEnter;
        String workExit;

        // Clear all existing visit events
        visitEventsManager.removeAllVisitEvents();

        // Only add home/work visit events whose coordinates are set (most of the information is irrelevant)
        boolean addHome = homeLatitude != 0 && homeLongitude != 0;
        // A coordinate of exactly 0 on either axis counts as unset, so a place on the equator or
        // the prime meridian is skipped.
        boolean addWork = workLatitude != 0 && workLongitude != 0;

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Starts 7 days back. With start day D the stays are home D 23:00 to D+1 11:00, then work
        // D+1 12:00 to 22:00, then home D+1 to D+2, work D+2, home D+2 to D+3, and work D+3.
        calendar.add(Calendar.DATE, -1 * (POPULATION_NUM_DAYS + 1));
        // Minutes and seconds are zeroed so each stay begins and ends on the hour. Milliseconds
        // keep their current value.
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // Even iterations make a home stay, odd ones a work stay, so 6 days give 3 of each. Only
        // the home iterations move the calendar forward a day, also when home stays are skipped,
        // and a work stay keeps the date the previous home iteration left.
        for (int i=0; i < POPULATION_NUM_DAYS; i++) {
            boolean homeVE = i % 2 == 0;
            if (!homeVE) {
                if (addWork) {
                    calendar.set(Calendar.HOUR_OF_DAY, WORK_ARRIVAL_HOUR);
                    DateFormat format = VisitEventData.VISIT_DATE_FORMAT;
                    // Arrival is formatted before the hour changes, so arrival and departure are
                    // two snapshots of the one calendar.
                    workEnter = format.format(calendar.getTime());
                    calendar.set(Calendar.HOUR_OF_DAY, WORK_DEPARTURE_HOUR);
                    workExit = format.format(calendar.getTime());
                    // The timestamp is the departure time, 22:00, because the calendar has already
                    // moved there.
                    visitEventsManager.addVisitEvent(generateVisitEvent(false, calendar.getTimeInMillis(), workEnter, workExit));
                }
            } else {
                if (addHome) {
                    calendar.set(Calendar.HOUR_OF_DAY, HOME_ARRIVAL_HOUR);
                    DateFormat format = VisitEventData.VISIT_DATE_FORMAT;
                    homeEnter = format.format(calendar.getTime());
                    // The day is advanced before the departure hour is set, so the home stay spans
                    // midnight.
                    calendar.add(Calendar.DATE, 1);
                    calendar.set(Calendar.HOUR_OF_DAY, HOME_DEPARTURE_HOUR);
                    homeExit = format.format(calendar.getTime());
                    visitEventsManager.addVisitEvent(generateVisitEvent(true, calendar.getTimeInMillis(), homeEnter, homeExit));
                } else {
                    // Advancing the day even without a home stay keeps later work stays on the
                    // same dates as when home is added.
                    calendar.add(Calendar.DATE, 1);
                }
            }
        }
    }

    /**
     * Used to trigger a fake personalized places identification call (testing only)
     */
    private void triggerInstantPersonalizedPlacesIdentification() {
        // A scheduler is built on every call rather than injected.
        PeriodicServiceScheduler periodicServiceScheduler = createPeriodicServiceScheduler(quinoaContext);
        // The stored coordinates go along with the two flags exactly as given.
        periodicServiceScheduler.triggerInstantPersonalizedPlacesIdentification(false, true, homeLatitude, homeLongitude, workLatitude, workLongitude);
    }

    private static PeriodicServiceScheduler createPeriodicServiceScheduler(final QuinoaContext quinoaContext) {
        return PeriodicServiceSchedulerBuilder.build(quinoaContext);
    }

    private VisitEvent generateVisitEvent(boolean isHome, long timestamp, String correctedArrival, String correctedDeparture) {
        // Latitude and longitude are taken from home or work according to isHome. The other fields
        // are fixed strings, a fresh random UUID, the LOCATION detect type description and two
        // empty strings.
        VisitDetails visitDetails = new VisitDetails(isHome ? homeLatitude : workLatitude, isHome ? homeLongitude : workLongitude,
                String.valueOf(16), "Departure", correctedArrival, correctedDeparture,
                UUID.randomUUID().toString(), DetectType.LOCATION.description(), "", "");
        // The event id is a second random UUID, separate from the one in the details, so each call
        // produces distinct ids.
        return new VisitEvent(UUID.randomUUID().toString(), 14, timestamp,
                0L, visitDetails);
    }
}
