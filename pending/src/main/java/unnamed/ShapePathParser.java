/*
 * Builds a ShapePath from a JSON object. Its c flag marks the shape closed, and its v, i and o
 * arrays hold vertices, in-tangents and out-tangents, each read through PointJsonUtils with the
 * given scale. Every vertex after the first yields one CurveSegment. Its control points come from
 * the previous vertex with its out-tangent and the current vertex with its in-tangent. parse keeps
 * only local state, so the shared INSTANCE can serve repeated calls.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapePathParser implements ScaledValueParser<ShapePath> {

    public static final ShapePathParser INSTANCE = new ShapePathParser();

    /**
     * selectName returns the index of the matched key in this order, and the switch cases 0 to 3
     * depend on it.
     */
    public static final JsonTokenReader.NameOptions NAMES = JsonTokenReader.NameOptions.of("c", "v", "i", "o");

    @Override
    public ShapePath parse(JsonTokenReader reader, float scale) throws IOException {
        // The object may arrive wrapped in an array; the opening bracket is consumed if present,
        // and the matching one is consumed after the object.
        if (reader.peek() == JsonTokenReader.TokenType.BEGIN_ARRAY) {
            reader.beginArray();
        }

        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    pointsArray = PointJsonUtils.jsonToPoints(reader, scale);
                    break;
                case 2:
                    inTangents = PointJsonUtils.jsonToPoints(reader, scale);
                    break;
                case 3:
                    outTangents = PointJsonUtils.jsonToPoints(reader, scale);
                    break;
                default:
                    // Unknown keys are skipped together with their values.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        if (reader.peek() == JsonTokenReader.TokenType.END_ARRAY) {
            reader.endArray();
        }

        // All three arrays are required, and a missing one throws.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        // With no vertices the result is an open path at the origin with no segments, even when c
        // was true.
        if (pointsArray.isEmpty()) {
            return new ShapePath(new PointF(), false, Collections.<CurveSegment>emptyList());
        }

        int length = pointsArray.size();
        PointF vertex = pointsArray.get(0);
        List<CurveSegment> shapeData = new ArrayList<>(length);
        // Segment i pairs out[i-1] with in[i], so three vertices give out0/in1 and out1/in2. A
        // tangent list shorter than the vertex list throws IndexOutOfBoundsException.
        for (int i = 1; i < length; i++) {
            PointF vertex1 = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);

            PointF previousOutTangent = outTangents.get(i - 1);
            PointF inTangent = inTangents.get(i);

            PointF shapeCp1 = PointMath.addPoints(previousVertex, previousOutTangent);
            PointF shapeCp2 = PointMath.addPoints(vertex1, inTangent);

            shapeData.add(new CurveSegment(shapeCp1, shapeCp2, vertex1));
        }
        // Closing adds one segment from the last vertex back to the first, pairing out[last] with
        // in[0].
        if (closed) {
            PointF vertex1 = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);

            PointF previousOutTangent = outTangents.get(length - 1);
            PointF inTangent = inTangents.get(0);

            PointF shapeCp1 = PointMath.addPoints(previousVertex, previousOutTangent);
            PointF shapeCp2 = PointMath.addPoints(vertex1, inTangent);

            shapeData.add(new CurveSegment(shapeCp1, shapeCp2, vertex1));
        }

        // The first vertex is the start point; the segments store only their end points.
        return new ShapePath(vertex, closed, shapeData);
    }
}
