/*
 * Holds a name and up to three float coordinates, where NaN marks a coordinate as unset, and
 * converts between that and text such as ['name',1.0,2.0]. parseAll scans a bracketed list of such
 * entries character by character, and parse reads a single entry. Both use parseFloatOrNaN for
 * each coordinate. toString writes one entry ending in a comma.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class LabeledFloatTuple {
    /**
     * NaN means not given; the shorter constructors leave the remaining coordinates NaN, and
     * toString uses that to decide how many numbers to write.
     */
    public float x = Float.NaN;
    public float y = Float.NaN;
    public float z = Float.NaN;

    public String name;

    public LabeledFloatTuple(String name, float x, float y, float z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public LabeledFloatTuple(String name, float x, float y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    public LabeledFloatTuple(String name, float x) {
        this.name = name;
        this.x = x;
    }

    public LabeledFloatTuple(String name) {
        this.name = name;
    }


    /**
     * Splits a bracketed list of plain labels and ['label',x,y,z] tuples,
     * appending each parsed entry to out.
     */
    public static void parseAll(String tuples, ArrayList<LabeledFloatTuple> out) {
        if (tuples == null || tuples.length() == 0) {
            return;
        }
        // builder collects the current token, depth counts open brackets, and markerOrdinal is the
        // next slot of labels to fill: 0 for the name and 1 to 3 for coordinates.
        StringBuilder builder = new StringBuilder();
        char c;
        int depth = 0;
        int markerOrdinal = 0;
        Object[] labels = new Object[4];
        for (int i = 0; i < tuples.length(); i++) {
            c = tuples.charAt(i);
            switch (c) {
                case ',':
                    // Commas fill only slots 0 to 2; the last coordinate is stored when its
                    // closing bracket arrives.
                    if (markerOrdinal < 3) {
                        labels[markerOrdinal] = builder.toString();
                        builder.setLength(0);
                        markerOrdinal++;
                    }
                    // At depth 1 a comma ends a top-level entry, so a bare name becomes a
                    // label-only tuple. For [foo,[bar,1,2]] the first comma adds foo. A comma
                    // right after a closed tuple finds an empty name and adds nothing.
                    if (depth == 1) {
                        markerOrdinal = 0;
                        if (labels[0] == null) {
                            break;
                        }
                        if (labels[0].toString().length() > 0) {
                            out.add(new LabeledFloatTuple(labels[depth - 1].toString()));
                        }
                        labels[0] = null;
                        break;
                    }
                    break;
                // Spaces and quotes are dropped, so 'bar' and bar parse the same.
                case ' ':
                    break;
                case '\'':
                    break;
                case '[':
                    depth++;
                    break;
                case ']':
                    if (depth <= 0) {
                        break;
                    }
                    depth--;
                    // Closing a tuple stores its final token. For [bar,1,2] this sets labels[2] to
                    // 2 while labels[3] stays null, so z becomes NaN.
                    labels[markerOrdinal] = builder.toString();
                    builder.setLength(0);
                    if (labels[0] == null) {
                        break;
                    }
                    if (labels[0].toString().length() > 0) {
                        out.add(new LabeledFloatTuple(labels[0].toString(),
                                parseFloatOrNaN(labels[1]),
                                parseFloatOrNaN(labels[2]),
                                parseFloatOrNaN(labels[3])));
                    }
                    // Clearing every slot keeps one tuple's coordinates from leaking into the
                    // next.
                    Arrays.fill(labels, null);
                    markerOrdinal = 0;
                    break;
                default:
                    builder.append(c);
                    break;
            }
        }
    }

    public static float parseFloatOrNaN(Object obj) {
        // Any failure, including a null argument or empty text, yields NaN instead of an
        // exception.
        try {
            return Float.parseFloat(obj.toString());
        } catch (Exception e) {
            return Float.NaN;
        }
    }

    public static LabeledFloatTuple parse( String str){

        // str format looks like one of [label,x,y,z] | [label,x,y] | [label,x]
        String trimmedStr = str.replaceAll("[\\[\\]\\']","");
        String[] tuples = trimmedStr.split(",");
        // split drops trailing empty strings, so [,] leaves no pieces and returns null. An empty
        // string gives one empty piece and a tuple with an empty name.
        if (tuples.length == 0) {
            return null;
        }
        Object[] labels = new Object[4];
        for (int i = 0; i < tuples.length && i < 4; i++) {
            labels[i] = tuples[i];
        }

        return new LabeledFloatTuple(labels[0].toString().replace("'",""),
                parseFloatOrNaN(labels[1]),
                parseFloatOrNaN(labels[2]),
                parseFloatOrNaN(labels[3]));
    }

    public String getName() {
        return name;
    }

    public float getZ() {
        return z;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public void setName(String n) {
        name = n;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        // A nameless tuple writes nothing, just as parseAll skips empty names.
        if (name == null || name.length() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // Brackets are written only when some coordinate is set; a bare name becomes 'name',.
        boolean isArray = !Float.isNaN(x) || !Float.isNaN(y) || !Float.isNaN(z);
        if (isArray) {
            builder.append("[");
        }
        builder.append("'");
        builder.append(name);
        builder.append("'");
        // The highest set coordinate decides how many numbers are written. Unset lower ones print
        // as 0.0 because the conditional promotes 0 to float: name p with only z=3 gives
        // ['p',0.0,0.0,3.0],.
        if (!Float.isNaN(z)) {
            builder.append(",");
            builder.append((!Float.isNaN(x) ? x : 0));
            builder.append(",");
            builder.append(!Float.isNaN(y) ? y : 0);
            builder.append(",");
            builder.append(z);
        } else if (!Float.isNaN(y)) {
            builder.append(",");
            builder.append((!Float.isNaN(x) ? x : 0));
            builder.append(",");
            builder.append(y);
        } else if (!Float.isNaN(x)) {
            builder.append(",");
            builder.append(x);
        }
        if (isArray) {
            builder.append("]");
        }
        // Every entry ends with a comma, so entries can be appended one after another.
        builder.append(",");
        return builder.toString();
    }
}
