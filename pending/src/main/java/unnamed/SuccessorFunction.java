/*
 * Supplies the nodes that follow a given node, as an iterable.
 */
package unnamed;

@MarkerAnnotation2
public interface SuccessorFunction<N> {
    Iterable<? extends N> successors(N node);
}
