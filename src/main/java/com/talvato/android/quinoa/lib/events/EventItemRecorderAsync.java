/*
 * Turns each recorder call into a message given to sendMessage, and replays it against the wrapped
 * recorder in receiveMessage. getActiveFile is the one call that goes straight through. A close,
 * or a rollover that opens no new file, also stops the handler listening for further messages.
 */
package com.talvato.android.quinoa.lib.events;

import com.talvato.android.quinoa.lib.Tracer;
import com.talvato.android.quinoa.lib.helpers.ImmediateMessageHandler;

import java.io.File;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class EventItemRecorderAsync extends ImmediateMessageHandler<EventItemRecorderHandlerMessage>
        implements IRecordEventItems {
    private static final int MAX_LOG_RAND_VALUE = 10;
    private static final Tracer TRACER = new Tracer(EventItemRecorderAsync.class.getSimpleName());
    private static final Random LOG_RANDOM = new Random(System.currentTimeMillis());

    private final IRecordEventItems innerRecorder;
    /**
     * Incremented only in onEventOccured and decremented for every message received, then read
     * through size().
     */
    private final AtomicInteger size;

    public EventItemRecorderAsync(IRecordEventItems innerRecorder) {
        super("EventDataRecorderHandler");
        this.innerRecorder = innerRecorder;
        this.size = new AtomicInteger(0);
    }

    /**
     * A failure to send is swallowed here. In onEventOccured, by contrast, a send failure reaches
     * the caller and leaves size unchanged.
     */
    @Override
    public void closeFile() {
        try {
            sendMessage(EventItemRecorderHandlerMessage.CLOSE_FILE);
        } catch (Exception e) {
            // Nothing really to do here
        }
    }

    @Override
    public File getActiveFile() {
        return innerRecorder.getActiveFile();
    }

    @Override
    public void onEventOccured(ISourceEventData source, IHaveEventData eventData) {
        sendMessage(new EventItemRecorderHandlerMessage(source, eventData));
        size.incrementAndGet();
    }

    @Override
    public void rolloverFile(boolean openNewFileImmediately) {
        try {
            sendMessage(new EventItemRecorderHandlerMessage(true, openNewFileImmediately));
        } catch (Exception e) {
            // Nothing really to do here
        }
    }

    @Override
    public void receiveMessage(EventItemRecorderHandlerMessage eventDataRecorderHandlerMessage) {
        size.decrementAndGet();

        // Close is checked before rollover, so a message that reports both is handled only as a
        // close.
        if (eventDataRecorderHandlerMessage.closeFile()) {
            TRACER.trace("Close File");
            this.innerRecorder.closeFile();
            stopListeningForMessages();
        } else if (eventDataRecorderHandlerMessage.rolloverFile()) {
            // If we need to rollover the file, do it
            TRACER.trace("Rollover File");
            this.innerRecorder.rolloverFile(eventDataRecorderHandlerMessage.openNewFileAfterRollover());
            // After a rollover that opens no new file, the handler stops listening, just as it
            // does after a close.
            if (!eventDataRecorderHandlerMessage.openNewFileAfterRollover()) {
                stopListeningForMessages();
            }
        } else {
            // nextInt(10) returns 0 to 9 and only 0 or 1 pass, so about 2 in 10 recorded events
            // are traced.
            if (LOG_RANDOM.nextInt(MAX_LOG_RAND_VALUE) < 2 && eventDataRecorderHandlerMessage.getiHaveEventData() != null) {
                TRACER.trace("Record event (" + eventDataRecorderHandlerMessage.getSource().getName() + "): " +
                        eventDataRecorderHandlerMessage.getiHaveEventData());
            }
            try {
                // A message that carries no event data is dropped without recording anything.
                if (eventDataRecorderHandlerMessage.getiHaveEventData() != null) {
                    this.innerRecorder.onEventOccured(eventDataRecorderHandlerMessage.getSource(),
                            eventDataRecorderHandlerMessage.getiHaveEventData());
                }
            } catch (Exception e) {
                // Recording failures are ignored; event logging is non-essential.
            }
        }
    }

    public int size() {
        return size.get();
    }
}
