/*
 * A JSONArray subclass that adds a factory returning null on failure and a conversion into a
 * generic List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TypedJsonArray extends JSONArray {
    public TypedJsonArray() {
    }

    public TypedJsonArray(String json) throws JSONException {
        super(json);
    }

    public TypedJsonArray(Collection copyFrom) {
        super(copyFrom);
    }

    public TypedJsonArray(Object obj) throws JSONException {
        super(obj);
    }

    /**
     * Returns null instead of throwing when obj cannot become an array, for example when it is not
     * an array or collection.
     */
    public static TypedJsonArray tryCreate(Object obj) {
        TypedJsonArray instance = null;
        try {
            instance = new TypedJsonArray(obj);
        } catch (JSONException e) {
            // Return null
        }
        return instance;
    }

    /**
     * Copies the elements in index order into a new list, so an empty array yields an empty list.
     */
    public <E> List<E> toTypedList() throws JSONException {
        List<E> list = new ArrayList<>();

        for(int i = 0; i < length(); i++) {
            get(i);

            try {
                list.add((E) get(i));
            } catch (Exception e) {
                // Any exception while adding an element is rethrown as a JSONException with a
                // fixed message.
                throw new JSONException("Not all items are instances of the given type");
            }
        }

        return list;
    }
}
