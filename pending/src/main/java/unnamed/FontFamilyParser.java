/*
 * Reads one JSON object describing a font into a FontInfo, filling family, name, style and ascent
 * and passing over any other field. The reader must be positioned at the object's start, and it is
 * left just past the object's end.
 */
package unnamed;

import java.io.IOException;

public class FontFamilyParser {
    public static final JsonTokenReader.NameSet FONT_FIELDS = JsonTokenReader.NameSet.of("fFamily", "fName", "fStyle", "ascent");

    public static FontInfo readFontFace(JsonTokenReader jsonReader) throws IOException {
        // Stays 0 when no ascent field appears, just as the three strings stay null when their
        // fields are absent.
        float ascent = 0.0f;
        jsonReader.beginObject();
        String family = null, style = null, name = null;
        while (jsonReader.hasNext()) {
            // The result is compared with the order of FONT_FIELDS: 0 family, 1 name, 2 style, 3
            // ascent. Any other result makes the loop skip that name and its value.
            int q = jsonReader.selectName(FONT_FIELDS);
            if (q == 0) {
                family = jsonReader.nextString();
            } else if (q == 1) {
                name = jsonReader.nextString();
            } else if (q != 2) {
                if (q != 3) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else {
                    // The JSON number is read as a double and narrowed to float.
                    ascent = (float) jsonReader.nextDouble();
                }
            } else {
                style = jsonReader.nextString();
            }
        }
        jsonReader.endObject();
        return new FontInfo(family, name, style, ascent);
    }
}
