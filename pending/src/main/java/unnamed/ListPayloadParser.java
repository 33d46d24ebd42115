/*
 * Reads one shape-group object from a JSON stream, picking out a name, a hidden flag and an array
 * of shape items, and builds a ShapeGroupModel from them.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListPayloadParser {
    /**
     * Position in this list is the id that selectName returns: 0 is the name, 1 the hidden flag, 2
     * the items array.
     */
    public static final JsonStreamReader.Names FIELD_NAMES = JsonStreamReader.Names.of("nm", "hd", "it");

    public static ShapeGroupModel parse(JsonStreamReader reader, AnimationComposition composition)
            throws IOException {
        // The caller must already have opened the enclosing object. Missing fields leave the name
        // null, hidden false and the item list empty.
        String name = null;
        boolean hidden = false;

        List<ShapeContent> items = new ArrayList<>();

        while (reader.hasNext()) {
            int id = reader.selectName(FIELD_NAMES);
            if (id == 0) {
                name = reader.nextString();
            } else if (id == 1) {
                hidden = reader.nextBoolean();
            } else if (id != 2) {
                reader.skipValue();
            } else {
                reader.beginArray();
                while (reader.hasNext()) {
                    ShapeContent item = ShapeContentParser.parse(reader, composition);
                    // Items that the nested parser returns as null are dropped, so the list can be
                    // shorter than the JSON array.
                    if (item != null) {
                        items.add(item);
                    }
                }
                reader.endArray();
            }
        }

        return new ShapeGroupModel(name, items, hidden);
    }

}
