package com.talvato.android.quinoa.lib.visit;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.talvato.android.quinoa.lib.QuinoaContext;
import com.talvato.android.quinoa.lib.events.EventItemTypes;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.talvato.android.quinoa.lib.events.ISourceEventData;
import com.talvato.android.quinoa.lib.visitannotator.EventFileParser;

/**
 * Remembers, per parent correlation id, which event files hold a visit's arrival and departure
 * events, so both halves of one visit can be found again.
 */
public class VisitEventsInfoKeeper {

    static final String STORE = "sense360_visit_events_info";
    private static final Type MAP_TYPE = new TypeToken<HashMap<String, RelatedVisitsInfo>>() {
    }.getType();

    private final SharedPreferences preferences;
    private final String key;
    private final VisitEventFileUtils visitEventFileUtils;

    public VisitEventsInfoKeeper(QuinoaContext quinoaContext, EventItemTypes eventItemTypes,
                                 VisitEventFileUtils visitEventFileUtils) {
        this.preferences = quinoaContext.getMultiProcessSharedPreferences(STORE);
        this.key = "visits_" + eventItemTypes.name();
        this.visitEventFileUtils = visitEventFileUtils;
    }

    public Map<String, RelatedVisitsInfo> getVisitsInfoByParentCorrelationIds() {
        String json = preferences.getString(key, null);
        if (json == null) {
            return new HashMap<>();
        }
        Map<String, RelatedVisitsInfo> map = GlobalGson.INSTANCE.fromJson(json, MAP_TYPE);
        return map != null ? map : new HashMap<String, RelatedVisitsInfo>();
    }

    public synchronized void saveVisitInfo(String parentCorrelationId, long visitId, VisitType visitType, String filename) {
        Map<String, RelatedVisitsInfo> map = getVisitsInfoByParentCorrelationIds();
        RelatedVisitsInfo info = map.get(parentCorrelationId);
        if (info == null) {
            info = new RelatedVisitsInfo(visitId);
            map.put(parentCorrelationId, info);
        }
        info.setVisitFilename(visitType, filename);
        preferences.edit().putString(key, GlobalGson.INSTANCE.toJson(map)).commit();
    }

    public synchronized void removeVisitInfo(String parentCorrelationId) {
        Map<String, RelatedVisitsInfo> map = getVisitsInfoByParentCorrelationIds();
        if (map.remove(parentCorrelationId) != null) {
            preferences.edit().putString(key, GlobalGson.INSTANCE.toJson(map)).commit();
        }
    }

    /**
     * Cleans the kept visits and tells which files must not be zipped yet: the arrival file of a
     * visit that has no departure yet (more events will be added to it). A kept file that is gone
     * or holds no readable event is forgotten (and deleted); a visit with no file left is
     * forgotten.
     */
    public synchronized Collection<File> removeInvalidAndGetExcludedFromZippingVisitEventFiles(
            EventFileParser eventFileParser, ISourceEventData sourceEventData) {
        List<File> excluded = new ArrayList<>();
        Map<String, RelatedVisitsInfo> map = getVisitsInfoByParentCorrelationIds();
        boolean changed = false;
        Iterator<Map.Entry<String, RelatedVisitsInfo>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            RelatedVisitsInfo info = iterator.next().getValue();
            File arrival = validFile(info.getArrivalVisitFilename(), eventFileParser);
            File departure = validFile(info.getDepartureVisitFilename(), eventFileParser);
            if (arrival == null && departure == null) {
                iterator.remove();
                changed = true;
            } else if (arrival != null && info.getDepartureVisitFilename() == null) {
                excluded.add(arrival);
            }
        }
        if (changed) {
            preferences.edit().putString(key, GlobalGson.INSTANCE.toJson(map)).commit();
        }
        return excluded;
    }

    private File validFile(String filename, EventFileParser eventFileParser) {
        if (filename == null) {
            return null;
        }
        File file = new File(filename);
        if (!file.exists()) {
            return null;
        }
        if (eventFileParser.parse(file, visitEventFileUtils.getFileUtil()).getEvents().isEmpty()) {
            file.delete();
            return null;
        }
        return file;
    }

    public VisitEventFileUtils getVisitEventFileUtils() {
        return visitEventFileUtils;
    }
}
