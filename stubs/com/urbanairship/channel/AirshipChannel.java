// Stand-in for com.urbanairship.channel.AirshipChannel of the Airship SDK (not served): the
// device's channel and its tags (kept here; there is no Airship server to send them to).
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class AirshipChannel {
    private final Set<String> tags = new HashSet<>();

    public TagEditor editTags() {
        return new TagEditor(this);
    }

    public synchronized Set<String> getTags() {
        return new HashSet<>(tags);
    }

    synchronized void applyTags(Set<String> add, Set<String> remove) {
        tags.removeAll(remove);
        tags.addAll(add);
    }
}
