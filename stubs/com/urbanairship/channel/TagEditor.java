// Stand-in for com.urbanairship.channel.TagEditor of the Airship SDK (not served): collects tag
// changes and applies them to the channel at once.
package com.urbanairship.channel;

import java.util.HashSet;
import java.util.Set;

public class TagEditor {
    private final AirshipChannel channel;
    private final Set<String> toAdd = new HashSet<>();
    private final Set<String> toRemove = new HashSet<>();

    TagEditor(AirshipChannel channel) {
        this.channel = channel;
    }

    public TagEditor addTags(Set<String> tags) {
        toRemove.removeAll(tags);
        toAdd.addAll(tags);
        return this;
    }

    public TagEditor addTag(String tag) {
        toRemove.remove(tag);
        toAdd.add(tag);
        return this;
    }

    public TagEditor removeTag(String tag) {
        toAdd.remove(tag);
        toRemove.add(tag);
        return this;
    }

    public TagEditor removeTags(Set<String> tags) {
        toAdd.removeAll(tags);
        toRemove.addAll(tags);
        return this;
    }

    public void apply() {
        channel.applyTags(toAdd, toRemove);
    }
}
