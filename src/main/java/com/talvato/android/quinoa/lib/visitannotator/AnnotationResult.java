/*
 * Holds the outcome of one annotator run: a status and, for a SUCCESS, the event item to append to
 * the visit file. The one-argument constructor rejects SUCCESS. A SUCCESS result can therefore
 * only come from the two-argument form, whose item is marked non-null. Equality and hashing cover
 * both fields, and a null item matches only another null item.
 */
package com.talvato.android.quinoa.lib.visitannotator;

import androidx.annotation.NonNull;

import com.talvato.android.quinoa.lib.components.BaseEventData;

public class AnnotationResult {

    private BaseEventData eventItem;
    private AnnotationStatus annotationStatus;

    /**
     * For SKIP and failure outcomes; eventItem stays null.
     */
    public AnnotationResult(AnnotationStatus status) {
        if (status == AnnotationStatus.SUCCESS) {
            throw new IllegalStateException("Cannot build AnnotationResult with SUCCESS status and null event item");
        }
        annotationStatus = status;
    }

    /**
     * Accepts any status, SUCCESS included; the manager still checks the item for null before
     * appending it.
     */
    public AnnotationResult(AnnotationStatus status, @NonNull BaseEventData item) {
        annotationStatus = status;
        eventItem = item;
    }

    public AnnotationStatus getAnnotationStatus() {
        return annotationStatus;
    }

    public BaseEventData getEventItem() {
        return eventItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnnotationResult result = (AnnotationResult) o;
        return annotationStatus == result.annotationStatus &&
                (eventItem != null ? eventItem.equals(result.eventItem) : result.eventItem == null);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the status and item hashes, with 0 standing in for
        // null.
        int result = annotationStatus != null ? annotationStatus.hashCode() : 0;
        result = 31 * result + (eventItem != null ? eventItem.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnnotationResult{" +
                "annotationStatus=" + annotationStatus +
                ", eventItem=" + eventItem +
                '}';
    }
}
