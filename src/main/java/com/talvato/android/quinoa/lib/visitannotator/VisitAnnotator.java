package com.talvato.android.quinoa.lib.visitannotator;

import com.talvato.android.quinoa.lib.components.EventTypes;

/**
 * Adds one kind of event to a visit file; a file that already has an event of its type is left
 * alone.
 */
public interface VisitAnnotator {

    EventTypes getAnnotationEventType();

    AnnotationResult annotate(ParsedEventFileData parsedEventFileData);
}
