package com.talvato.android.quinoa.lib.events;

/**
 * A message to the async recorder: an event to record, a rollover, or a close.
 */
public class EventItemRecorderHandlerMessage {

    public static final EventItemRecorderHandlerMessage CLOSE_FILE = new EventItemRecorderHandlerMessage(null, null, true, false, false);

    private final ISourceEventData source;
    private final IHaveEventData iHaveEventData;
    private final boolean closeFile;
    private final boolean rolloverFile;
    private final boolean openNewFileAfterRollover;

    public EventItemRecorderHandlerMessage(ISourceEventData source, IHaveEventData iHaveEventData) {
        this(source, iHaveEventData, false, false, false);
    }

    public EventItemRecorderHandlerMessage(boolean rolloverFile, boolean openNewFileAfterRollover) {
        this(null, null, false, rolloverFile, openNewFileAfterRollover);
    }

    private EventItemRecorderHandlerMessage(ISourceEventData source, IHaveEventData iHaveEventData,
                                            boolean closeFile, boolean rolloverFile, boolean openNewFileAfterRollover) {
        this.source = source;
        this.iHaveEventData = iHaveEventData;
        this.closeFile = closeFile;
        this.rolloverFile = rolloverFile;
        this.openNewFileAfterRollover = openNewFileAfterRollover;
    }

    public ISourceEventData getSource() {
        return source;
    }

    public IHaveEventData getiHaveEventData() {
        return iHaveEventData;
    }

    public boolean closeFile() {
        return closeFile;
    }

    public boolean rolloverFile() {
        return rolloverFile;
    }

    public boolean openNewFileAfterRollover() {
        return openNewFileAfterRollover;
    }
}
