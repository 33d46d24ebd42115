/*
 * Pair of a source object and an event, both passed through Preconditions4.checkNotNull at
 * construction. The fields are public and final, so the getters and direct access return the same
 * references. toString lists both fields by name through MoreObjects.toStringHelper.
 */
package unnamed;

@MarkerAnnotation2
public class SourceEvent {
    public final Object source;
    public final Object event;

    public SourceEvent(Object source, Object event) {
        this.source = Preconditions4.checkNotNull(source);
        this.event = Preconditions4.checkNotNull(event);
    }

    public Object getSource() {
        return source;
    }

    public Object getEvent() {
        return event;
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("source", source)
                .add("event", event)
                .toString();
    }
}
