/*
 * Reads a compiled XML resource of entry elements, each holding key and value children, into a
 * string map. The pull loop keeps the name of the tag opened most recently, assigns text to key or
 * value accordingly, and commits the pair when an entry closes.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlStringMapReader {
    public static final String ENTRY_TAG = "entry";
    public static final String KEY_TAG = "key";
    public static final String VALUE_TAG = "value";

    public static Map<String, String> parseStringMap(Context context, int id) {
        Map<String, String> stringMap = new HashMap<>();
        try {
            Resources resources = context.getResources();
            // A missing resource table yields an empty map rather than an exception.
            if (resources == null) {
                return stringMap;
            }

            try (XmlResourceParser parser = resources.getXml(id)) {
                int event = parser.getEventType();
                String text = null;
                String key = null;
                String value = null;

                // E.g. <entry><key>a</key><value>1</value></entry> yields {a=1}; a later entry
                // with key a overwrites it.
                while (event != XmlPullParser.END_DOCUMENT) {
                    switch (event) {
                        case XmlPullParser.START_TAG:
                            text = parser.getName();
                            break;
                        case XmlPullParser.TEXT:
                            if (text != null) {
                                switch (text) {
                                    case KEY_TAG -> key = parser.getText();
                                    case VALUE_TAG -> value = parser.getText();
                                }
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            String tagName = parser.getName();
                            // Entries lacking a key or a value are skipped, and both are cleared
                            // so neither carries into the next entry.
                            if (tagName.equals(ENTRY_TAG)) {
                                if (key != null && value != null) {
                                    stringMap.put(key, value);
                                }
                                key = null;
                                value = null;
                            }
                            // Clearing the tag name keeps whitespace between a closing tag and the
                            // next opening tag from overwriting key or value.
                            text = null;
                            break;
                    }
                    event = parser.next();
                }
            }
        } catch (IOException | XmlPullParserException ignored) {
        }

        // After a read or parse error, the entries collected so far are still returned.
        return stringMap;
    }
}
