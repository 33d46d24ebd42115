/*
 * Builds an immutable network by snapshotting a source network into two maps that are passed to
 * BaseNetwork. One map goes from each node to a connections view built by createNodeView. The
 * other goes from each edge to its nodeU endpoint. The kind of connections view depends on whether
 * the source is directed and whether it allows parallel edges. immutableCopy avoids copying a
 * network that is already immutable. The nested builder collects nodes and edges in an
 * EditableNetwork and hands it to immutableCopy on build.
 */
package unnamed;

import java.util.Map;
import dagger.internal.Preconditions;

@BetaAnnotation
@ImmutableAnnotation(containerOf = {"N", "E"})
@NonNullElementsByDefault
public final class ImmutableGraph<N, E> extends BaseNetwork<N, E> {
    public ImmutableGraph(Network2<N, E> network) {
        super(NetworkBuilder.from(network), buildNodeViewMap(network), buildEdgeNodeMap(network));
    }

    public static <N, E> NodeConnections<N, E> createNodeView(final Network2<N, E> network, final N node) {
        // Directed nodes get separate predecessor and successor maps built from in-edges and
        // out-edges. Undirected nodes get a single map from each incident edge to the node at its
        // other end.
        if (network.isDirected()) {
            Map<E, N> predecessorMap = Maps2.asMap(network.inEdges(node), predecessorFunction(network));
            Map<E, N> successorMap = Maps2.asMap(network.outEdges(node), successorFunction(network));
            // Self-loop edges are counted separately because such an edge is both an in-edge and
            // an out-edge of the same node.
            int selfLoopCount = network.edgesConnecting(node, node).size();
            // The multi variants are chosen when parallel edges are allowed, since then more than
            // one edge may link the same pair of nodes.
            return network.allowsParallelEdges()
                    ? DirectedMultiConnections.ofImmutable(predecessorMap, successorMap, selfLoopCount)
                    : DirectedConnections.ofImmutable(predecessorMap, successorMap, selfLoopCount);
        } else {
            Map<E, N> oppositeNodeMap = Maps2.asMap(network.incidentEdges(node), oppositeNodeFunction(network, node));
            return network.allowsParallelEdges()
                    ? UndirectedMultiConnections.ofImmutable(oppositeNodeMap)
                    : UndirectedConnections.ofImmutable(oppositeNodeMap);
        }
    }

    /**
     * Returns a {@link CacheWithMap} function that takes an edge in {@code network} and returns
     * its opposite node.
     */
    public static <N, E> CacheWithMap<E, N> oppositeNodeFunction(
            Network2<N, E> network, N node) {
        return edge -> network.incidentNodes(edge).adjacentNode(node);
    }

    /**
     * Returns a {@link CacheWithMap} function that takes an edge in {@code network} and returns
     * its predecessor node.
     */
    public static <N, E> CacheWithMap<E, N> predecessorFunction(Network2<N, E> network) {
        return edge -> network.incidentNodes(edge).source();
    }

    /**
     * Returns a {@link CacheWithMap} function that takes an edge in {@code network} and returns
     * its successor node.
     */
    public static <N, E> CacheWithMap<E, N> successorFunction(Network2<N, E> network) {
        return edge -> network.incidentNodes(edge).target();
    }

    // Maps every edge to one endpoint only, its nodeU. The full endpoint pair is not stored here.
    public static <N, E> Map<E, N> buildEdgeNodeMap(Network2<N, E> network) {
        FrozenMap.Builder<E, N> edgeNodesMap = FrozenMap.builder();
        for(E edge : network.edges()) {
            EndpointPair<N> nodes = network.incidentNodes(edge);
            edgeNodesMap.put(edge, nodes.nodeU());
        }
        return edgeNodesMap.build();
    }

    // Builds one connections view per node, so construction walks the incident edges of every node
    // in the source network.
    public static <N, E> Map<N, NodeConnections<N, E>> buildNodeViewMap(Network2<N, E> network) {
        FrozenMap.Builder<N, NodeConnections<N, E>> nodeViewsMap = FrozenMap.builder();
        for(N node : network.nodes()) {
            nodeViewsMap.put(node, createNodeView(network, node));
        }
        return nodeViewsMap.build();
    }

    @Override
    public NodeSetWrapper<N> asGraph() {
        // Wraps the graph view from BaseNetwork in a NodeSetWrapper.
        return new NodeSetWrapper<>(super.asGraph());
    }

    /** Returns an immutable copy of {@code network}. */
    public static <N, E> ImmutableGraph<N, E> immutableCopy(Network2<N, E> network) {
        // Returns the same instance when it is already an ImmutableGraph, so repeated copies do no
        // work.
        return (network instanceof ImmutableGraph)
                ? (ImmutableGraph<N, E>) network
                : new ImmutableGraph<>(network);
    }

    @Deprecated
    public static <N, E> ImmutableGraph<N, E> copyOf(ImmutableGraph<N, E> graph) {
        // Returns its argument unchanged, after checkNotNull rejects null with a
        // NullPointerException.
        return Preconditions.checkNotNull(graph);
    }

    public static class ImmutableGraphBuilder<N, E> {
        public final EditableNetwork<N, E> graph;

        public ImmutableGraphBuilder(NetworkBuilder<N, E> graph) {
            // The result of build() is cast to EditableNetwork, so a builder that produces any
            // other type fails here with a ClassCastException.
            this.graph = (EditableNetwork<N, E>) graph.build();
        }

        @CanIgnoreReturnValue
        public ImmutableGraphBuilder<N, E> addNode(N node) {
            graph.addNode(node);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableGraphBuilder<N, E> putEdge(N nodeU, N nodeV, E edge) {
            graph.addEdge(nodeU, nodeV, edge);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableGraphBuilder<N, E> putEdgeFromPair(EndpointPair<N> endpoints, E edge) {
            graph.addEdge(endpoints, edge);
            return this;
        }

        public ImmutableGraph<N, E> build() {
            // Each call passes the network collected so far to immutableCopy.
            return ImmutableGraph.immutableCopy(graph);
        }
    }
}
