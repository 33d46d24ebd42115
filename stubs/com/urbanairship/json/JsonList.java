// Stand-in for com.urbanairship.json.JsonList of the Airship SDK (not served): a JSON array.
package com.urbanairship.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JsonList implements Iterable<JsonValue> {
    private final List<JsonValue> list;

    public JsonList(List<JsonValue> list) {
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public int size() {
        return list.size();
    }

    public JsonValue get(int index) {
        return list.get(index);
    }

    @Override
    public Iterator<JsonValue> iterator() {
        return list.iterator();
    }
}
