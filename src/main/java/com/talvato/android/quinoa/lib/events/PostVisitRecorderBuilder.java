/*
 * Assembles the object graph that records a visit's events to files and returns it behind an
 * asynchronous recorder. Each call to createRecorder builds fresh collaborators from the stored
 * QuinoaContext. These include a JSON event writer, visit file utilities, a file manager keyed by
 * the visit, and a data-collection manager. The data-collection manager decides which file type
 * the recorder writes.
 */
package com.talvato.android.quinoa.lib.events;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.talvato.android.quinoa.lib.DeviceServices;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.SdkManager;
import com.talvato.android.quinoa.lib.configuration.DataCollectionConfigType;
import com.talvato.android.quinoa.lib.geofences.GeofenceCalculator;
import com.talvato.android.quinoa.lib.geofences.GeofenceHelper;
import com.talvato.android.quinoa.lib.geofences.GeofenceManager;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.TimeHelper;
import com.talvato.android.quinoa.lib.permissions.PermissionChecker;
import com.talvato.android.quinoa.lib.permissions.PermissionUtils;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.LocationForPersonalizedPlaceChecker;
import com.talvato.android.quinoa.lib.placedetermination.personalizedplace.PersonalizedPlacesManager;
import com.talvato.android.quinoa.lib.visit.DataCollectionManager;
import com.talvato.android.quinoa.lib.visit.DataCollectionStatus;
import com.talvato.android.quinoa.lib.visit.EventItemFileManagerVisit;
import com.talvato.android.quinoa.lib.visit.Visit;
import com.talvato.android.quinoa.lib.visit.VisitEventFileUtils;
import com.talvato.android.quinoa.lib.visit.VisitEventsInfoKeeper;

import java.util.Random;

public class PostVisitRecorderBuilder {

	private QuinoaContext quinoaContext;

	public PostVisitRecorderBuilder(QuinoaContext quinoaContext) {
		this.quinoaContext = quinoaContext;
	}

	/**
	 * Builds a new chain on every call: a geofencing client for the context, a helper logging
	 * through GeneralEventLogger, a geofence manager, and then the personalised-places manager.
	 * These are combined with a place checker and a new Random.
	 */
	private DataCollectionManager getDataCollectionManager() {
		final GeofencingClient geofencingClient = LocationServices.getGeofencingClient(quinoaContext.getContext());
		final GeofenceHelper geofenceHelper = new GeofenceHelper(geofencingClient, GeneralEventLogger.INSTANCE);
		final GeofenceCalculator geofenceCalculator = new GeofenceCalculator();
		final GeofenceManager geofenceManager = new GeofenceManager(quinoaContext, geofenceHelper, geofenceCalculator);
		final PersonalizedPlacesManager personalizedPlacesManager = new PersonalizedPlacesManager(quinoaContext, geofenceManager);
		final LocationForPersonalizedPlaceChecker locationForPersonalizedPlaceChecker = new LocationForPersonalizedPlaceChecker();
		final Random random = new Random();
		return new DataCollectionManager(personalizedPlacesManager, locationForPersonalizedPlaceChecker, random);
	}

	/**
	 * Returns a new writer on each call. createRecorder calls it twice, so the file utilities and
	 * the recorder each hold their own writer instance.
	 */
	private EventItemWriterJson getEventItemJsonWriter() {
		return new EventItemWriterJson(new TimeHelper(), new EventItemIdGenerator(), new DeviceServices(quinoaContext),
				new PermissionChecker(new PermissionUtils(), false), new SdkManager(quinoaContext));
	}

	private VisitEventFileUtils getVisitEventFileUtils(EventItemWriterJson eventItemWriterJson) {
		return new VisitEventFileUtils(new FileUtil(), eventItemWriterJson);
	}

	public IRecordEventItems createRecorder(final Visit visit) {

		VisitEventFileUtils visitEventFileUtils = getVisitEventFileUtils(getEventItemJsonWriter());

		final EventItemTypes eventItemTypes = EventItemTypes.REGULAR;
		// Events go to the context's directory for REGULAR event items.
		final EventItemFileDirectory eventItemFileDirectory = new EventItemFileDirectory(quinoaContext.getEventDirectory(eventItemTypes));
		VisitEventsInfoKeeper visitEventsInfoKeeper = new VisitEventsInfoKeeper(quinoaContext, eventItemTypes, visitEventFileUtils);
		// File naming and bookkeeping for this recorder are tied to the visit's parent correlation
		// id, id and visit type.
		final EventItemFileManagerVisit eventItemFileManager = new EventItemFileManagerVisit(visitEventsInfoKeeper, visit.getParentCorrelationId(),
				visit.getId(), visit.getVisitType());

		final DataCollectionManager currentDataCollectionManager = getDataCollectionManager();
		final DataCollectionStatus dataCollectionStatus = currentDataCollectionManager
				.shouldCollectData(visit, DataCollectionConfigType.VISIT_SENSOR_DATA);
		// Only SKIP_ON_DEPARTURE selects REGULAR files. Every other status, including statuses
		// that collect data, selects TO_BE_ANNOTATED files.
		final boolean collectionOnlyOnDeparture = dataCollectionStatus == DataCollectionStatus.SKIP_ON_DEPARTURE;

		// 3 MB maximum file size, rollover after 3584 events
		final EventItemFile eventItemFile = new EventItemFile(eventItemFileDirectory, collectionOnlyOnDeparture ?
				EventItemFileTypes.REGULAR : EventItemFileTypes.TO_BE_ANNOTATED, eventItemFileManager,
				3145728, 3584);

		// The recorder writes JSON events into the size- and count-limited file set up just above.
		final EventItemRecorder eventItemRecorder = new EventItemRecorder(eventItemFile, getEventItemJsonWriter());

		// Callers get the asynchronous wrapper as IRecordEventItems, so rolloverFile and closeFile
		// go through it too.
		return new EventItemRecorderAsync(eventItemRecorder);
	}

}
