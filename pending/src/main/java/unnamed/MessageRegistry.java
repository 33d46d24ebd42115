/*
 * Creates named channels on demand and caches them by name, and hands every channel the one event
 * queue this registry owns. reset empties both the cache and the queue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public class MessageRegistry implements ChannelProvider {
    public final Map<String, QueuedChannel> channels = new ConcurrentHashMap<>();
    public final LinkedBlockingQueue<QueuedEvent> queue = new LinkedBlockingQueue<>();

    public volatile boolean shutdown = false;

    @Override
    public synchronized Channel channel(String name) {
        QueuedChannel registeredChannel = channels.get(name);
        if (registeredChannel == null) {
            registeredChannel = new QueuedChannel(name, queue, shutdown);
            channels.put(name, registeredChannel);
        }
        return registeredChannel;
    }

    public void reset() {
        channels.clear();
        queue.clear();
    }

    public LinkedBlockingQueue<QueuedEvent> getQueue() {
        return queue;
    }

    public List<String> getNames() {
        return new ArrayList<>(channels.keySet());
    }

    public List<QueuedChannel> getValues() {
        return new ArrayList<>(channels.values());
    }

    public void shutdown() {
        shutdown = true;
    }
}
