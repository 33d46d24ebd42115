/*
 * A named test tree node whose children come from a Stream. Its factories accept a stream or an
 * iterable, with or without a source URI.
 */
package unnamed;

import java.net.URI;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import org.apiguardian.api.API;

@API(since = "5.3", status = API.Status.MAINTAINED)
public class StreamContainer extends TestTreeNode {
    public final Stream<? extends TestTreeNode> children;

    public StreamContainer(String name, URI testSourceUri, Stream<? extends TestTreeNode> children) {
        super(name, testSourceUri);
        // Null children fail here; name and URI go to TestTreeNode, and both shorthand factories
        // pass a null URI.
        ArgumentChecks.notNull(children, "children must not be null");
        this.children = children;
    }

    public static StreamContainer ofIterable(String name, Iterable<? extends TestTreeNode> children) {
        // Wraps the iterable in a sequential stream whose elements are only traversed when the
        // stream is consumed.
        return of(name, null, StreamSupport.stream(children.spliterator(), false));
    }

    public static StreamContainer of(String name, URI testSourceUri, Stream<? extends TestTreeNode> children) {
        return new StreamContainer(name, testSourceUri, children);
    }

    public static StreamContainer ofStream(String name, Stream<? extends TestTreeNode> children) {
        return of(name, null, children);
    }

    public Stream<? extends TestTreeNode> getChildren() {
        // Returns the same stream on every call, and a Stream can be consumed only once.
        return this.children;
    }
}
