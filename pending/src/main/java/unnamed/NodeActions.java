/*
 * Static helpers that forward results and options to a tree host's dispatcher, an owner's receiver
 * or a container's receiver. The host methods first resolve the query string to an index with
 * indexOf and do nothing when it yields -1, while the owner and container methods pass data, code
 * and result straight through.
 */
package unnamed;

public final class NodeActions {
    public static void dispatchByName(
            final TreeHost host,
            final String query,
            final Position2 data,
            final int code,
            final int result,
            final int sequence,
            final int expectedResult
    ) {
        NullChecks.checkNotNull(host);
        NullChecks.checkNotNull(query);
        // An index of -1 means the query matches nothing in the host, so the call is dropped
        // without error.
        final int index = host.indexOf(query);
        if (index != -1) host.getDispatcher().dispatch(index, data, code, result, sequence, expectedResult);
    }

    public static void dispatchIfReady(final TreeHost host, final String query, final Transaction.TransactionOption option) {
        NullChecks.checkNotNull(host);
        NullChecks.checkNotNull(query);
        NullChecks.checkNotNull(option);

        final int index = host.indexOf(query);
        // Both conditions must hold; an option that is not ready is dropped here rather than kept
        // for later.
        if ((index != -1) && option.isReady()) host.getDispatcher().applyOption(index, option);
    }

    public static void flushPending(final Owner owner) {
        NullChecks.checkNotNull(owner);

        final Transaction.TransactionHandle handle = owner.getPendingHandle();
        // A null handle means there is nothing pending to flush.
        if (handle != null) handle.flush();
    }

    public static void sendToOwner(final Owner owner, final Position2 data, final int code, final int result) {
        NullChecks.checkNotNull(owner);
        owner.getReceiver().onResult(data, code, result);
    }

    public static void sendToContainer(final Container container, final Position2 data, final int code, final int result) {
        NullChecks.checkNotNull(container);
        container.getReceiver().onContainerResult(data, code, result);
    }
}
