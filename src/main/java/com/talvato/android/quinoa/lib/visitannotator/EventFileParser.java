/*
 * Turns an event file into ParsedEventFileData. It reads the file line by line, parses each line
 * as a JSON EventFromFile and drops lines that fail. Along the way it records the visit id and
 * correlation ids from the last event that has details. Those ids live in instance fields that
 * parse never resets. A file with no details therefore reports whatever an earlier parse on the
 * same instance left behind, or 0 and null on a fresh instance.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.FileUtil;
import com.talvato.android.quinoa.lib.helpers.gson.GlobalGson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EventFileParser {
    private static final Tracer TRACER = new Tracer(EventFileParser.class.getSimpleName());

    private int visitId;
    private String correlationId;
    private String parentCorrelationId;

    /**
     * Later events overwrite earlier ones. If the first line has visit 3 and the last line with
     * details has visit 5, the result reports 5.
     */
    private List<EventFromFile> getEventsFromFile(File file, FileUtil mFileUtils) {
        List<String> lines = getLinesFromFile(file, mFileUtils);
        List<EventFromFile> events = new ArrayList<>();

        for(String line : lines) {
            EventFromFile event = parseForEvent(line);
            if (event != null) {
                if (event.getDetails() != null) {
                    this.visitId = event.getDetails().getVisitId();
                    this.correlationId = event.getDetails().getCorrelationId();
                    this.parentCorrelationId = event.getDetails().getParentCorrelationId();
                }
                events.add(event);
            }
        }

        return events;
    }


    /**
     * Any read failure is traced and yields an empty list, so parse then returns no events and
     * keeps the ids from earlier calls.
     */
    private List<String> getLinesFromFile(File file, FileUtil mFileUtils)  {
        try {
            return mFileUtils.readLinesFromFile(file);
        } catch (Exception ex) {
            TRACER.traceError(ex);
            return new ArrayList<>();
        }
    }

    /**
     * A line that throws is traced with its text and returns null; the caller drops any null
     * result.
     */
    private EventFromFile parseForEvent(String line) {
        try{
            return GlobalGson.INSTANCE.fromJson(line, EventFromFile.class);
        } catch (Exception e) {
            TRACER.trace("Invalid json: " + line);
            TRACER.traceError(e);
            return null;
        }
    }

    /**
     * Events must be read first, because reading them is what sets the three id fields passed
     * along here.
     */
    public ParsedEventFileData parse(File file, FileUtil fileUtils) {
        List<EventFromFile> events = getEventsFromFile(file, fileUtils);
        return new ParsedEventFileData(events, visitId, correlationId, parentCorrelationId);
    }
}
