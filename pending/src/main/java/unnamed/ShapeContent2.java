/*
 * Builds an Android Path for a star or polygon whose point count, position, rotation, radii and
 * roundedness come from animations created from the polystar model. Each animation is registered
 * with the layer and reports back through onValueChanged, which clears pathDirty and invalidates
 * the drawable. The next getPath then resets shapePath, draws the shape around the origin, shifts
 * it by the position, closes it and runs the simultaneous trim commands collected by setContents.
 * While pathDirty stays true, getPath returns the same shapePath without rebuilding.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;
import androidx.annotation.Nullable;

public class ShapeContent2
        implements ShapePathSource, ValueAnimation.UpdateListener, KeyPathTarget {

    public final LottieContext lottieDrawable;
    /**
     * Reused across rebuilds: getPath resets and redraws this one instance instead of allocating a
     * new Path.
     */
    public final Path shapePath = new Path();
    /**
     * Scratch objects used only by buildPolygon to measure its rounded closing segment;
     * lastSegmentPosition receives the x and y written by getPosTan.
     */
    public final Path segmentPath = new Path();
    public final PathMeasure pathMeasure = new PathMeasure();
    private final float[] lastSegmentPosition = new float[2];
    public final PathCommandList pathModifiers = new PathCommandList();
    public final String name;
    public final PolystarModel.Type shapeType;
    public final ValueAnimation<?, Float> pointsAnim;
    public final ValueAnimation<?, PointF> positionAnim;
    public final ValueAnimation<?, Float> rotationAnim;
    public final ValueAnimation<?, Float> outerRadiusAnim;
    public final ValueAnimation<?, Float> outerRoundnessAnim;

    /**
     * Set only for STAR shapes and null otherwise; buildStar reads innerRadiusAnim without a null
     * check, which holds because getPath calls buildStar only for STAR.
     */
    @Nullable
    public final ValueAnimation<?, Float> innerRadiusAnim;
    @Nullable
    public final ValueAnimation<?, Float> innerRoundnessAnim;

    public final boolean hidden;
    public final boolean reversed;

    /**
     * True once shapePath holds a built path that getPath may return as is; markDirty sets it back
     * to false so the next getPath rebuilds.
     */
    public boolean pathDirty;

    /**
     * Control-handle length factors: a handle is radius times roundedness fraction times this
     * ratio, so a polygon of radius 100 at roundedness 40 gets 100 × 0.4 × 0.25 = 10.
     */
    public static final float POLYGON_CURVE_RATIO = 0.25f;
    public static final float STAR_CURVE_RATIO = 0.47829f;

    public ShapeContent2(
            LottieContext lottieDrawable,
            ShapeContext layer,
            PolystarModel polystar) {

        this.lottieDrawable = lottieDrawable;
        name = polystar.getName();
        shapeType = polystar.getType();
        hidden = polystar.isHidden();
        reversed = polystar.isReversed();
        pointsAnim = polystar.getPoints().createAnimation();
        positionAnim = polystar.getPosition().createAnimation();
        rotationAnim = polystar.getRotation().createAnimation();
        outerRadiusAnim = polystar.getOuterRadius().createAnimation();
        outerRoundnessAnim = polystar.getOuterRoundedness().createAnimation();

        // Inner radius and roundness exist only for stars, so polygons leave both null and skip
        // them in the registration steps below.
        if (shapeType == PolystarModel.Type.STAR) {
            innerRadiusAnim = polystar.getInnerRadius().createAnimation();
            innerRoundnessAnim = polystar.getInnerRoundedness().createAnimation();
        } else {
            innerRadiusAnim = null;
            innerRoundnessAnim = null;
        }

        // Each animation is both handed to the layer and observed here, so a change in any of them
        // reaches onValueChanged and forces a rebuild.
        layer.addAnimation(pointsAnim);
        layer.addAnimation(positionAnim);
        layer.addAnimation(rotationAnim);
        layer.addAnimation(outerRadiusAnim);
        layer.addAnimation(outerRoundnessAnim);
        if (shapeType == PolystarModel.Type.STAR) {
            layer.addAnimation(innerRadiusAnim);
            layer.addAnimation(innerRoundnessAnim);
        }

        pointsAnim.addUpdateListener(this);
        positionAnim.addUpdateListener(this);
        rotationAnim.addUpdateListener(this);
        outerRadiusAnim.addUpdateListener(this);
        outerRoundnessAnim.addUpdateListener(this);
        if (shapeType == PolystarModel.Type.STAR) {
            innerRadiusAnim.addUpdateListener(this);
            innerRoundnessAnim.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        markDirty();
    }

    /**
     * Clearing pathDirty makes the next getPath rebuild the path, and invalidateSelf asks the
     * drawable to redraw.
     */
    private void markDirty() {
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<ShapeItem> contentsBefore, List<ShapeItem> contentsAfter) {
        // Only earlier contents that are trim commands of type SIMULTANEOUSLY are collected; they
        // are applied to the finished path in getPath, and this object is registered as their
        // listener.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ShapeItem content = contentsBefore.get(i);
            if (content instanceof PathCommand
                    && ((PathCommand) content).getType()
                    == TrimPathModel.Type.SIMULTANEOUSLY) {
                PathCommand trimPath = (PathCommand) content;
                pathModifiers.addCommand(trimPath);
                trimPath.addListener(this);
            }
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        // The cached path is returned unchanged until markDirty clears the flag.
        if (pathDirty) {
            return shapePath;
        }
        shapePath.reset();

        // Hidden shapes cache an empty path: it is reset but nothing is drawn into it.
        if (hidden) {
            pathDirty = true;
            return shapePath;
        }

        switch (shapeType) {
            case STAR:
                buildStar();
                break;
            case POLYGON:
                buildPolygon();
                break;
            // Any other type draws nothing, so only close and the trim commands touch the reset
            // path.
            default:
        }

        shapePath.close();

        // Trims run after the shape is complete and closed, so they act on the final outline.
        pathModifiers.applyTo(shapePath);
        pathDirty = true;
        return shapePath;
    }

    /**
     * Draws the star around the origin by walking the angle around the centre and alternating
     * between outer and inner radius, then offsets it by the position. With 5 points and rotation
     * 0, anglePerPoint is 72° and the path starts at the outer radius at -90° (straight up). It
     * then advances 36°, and the loop runs ceil(5) × 2 = 10 times, placing inner and outer
     * vertices in turn and ending back at the top outer vertex.
     */
    public final void buildStar() {

        float points = pointsAnim.getValue();

        double currentAngle = rotationAnim == null ? 0 : rotationAnim.getValue();

        // Start from pointing up.
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        float anglePerPoint = (float) (2.0 * Math.PI / points);

        // Reversed shapes step the angle negatively, so the vertices are visited in the opposite
        // direction.
        if (reversed) {
            anglePerPoint *= -1;
        }
        float halfAnglePerPoint = anglePerPoint / 2.0f;

        // Fractional part of the point count: for 5.5 points it is 0.5 and anglePerPoint is about
        // 65.45°, so the start angle moves by 32.73° × 0.5 ≈ 16.36° to about -73.64°.
        float partialPointAmount = (float) (points - (int) points);
        if (partialPointAmount != 0) {
            currentAngle += halfAnglePerPoint * (1.0f - partialPointAmount);
        }

        // Used to determine if we should start or end a curve. The curves alternate throughout the
        // path.
        boolean longSegment = false;

        float outerRadius = outerRadiusAnim.getValue();
        float innerRadius = innerRadiusAnim.getValue();

        // Roundness values are percentages, so 50 becomes 0.5; when both are 0 the loop draws
        // straight lines.
        float innerRoundedness = innerRoundnessAnim != null ? innerRoundnessAnim.getValue() / 100f : 0;
        float outerRoundedness = outerRoundnessAnim != null ? outerRoundnessAnim.getValue() / 100f : 0;

        float x;
        float y;
        float previousX;
        float previousY;
        float partialPointRadius = 0;
        // With a partial point the path starts at a radius between inner and outer in proportion
        // to the fraction, e.g. inner 40, outer 100 and fraction 0.5 give 70. It then advances by
        // only half of the fraction of a point, about 16.36° for 5.5 points.
        if (partialPointAmount != 0) {
            partialPointRadius =
                    innerRadius + partialPointAmount * (outerRadius - innerRadius);

            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            shapePath.moveTo(x, y);
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            shapePath.moveTo(x, y);

            // Move half a point to start the curve.
            currentAngle += halfAnglePerPoint;
        }

        // Each iteration draws one point together with the curve leading to it.
        double numPoints = Math.ceil(points) * 2;
        // The loop runs twice the rounded-up point count, so 5.5 points give 12 vertices, and the
        // last two are adjusted when a partial point exists.
        for (int i = 0; i < numPoints; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // The step after the second-to-last vertex shrinks to the partial angle and the last
            // vertex uses partialPointRadius, so the path ends at the partial point instead of a
            // full outer vertex.
            if (partialPointRadius != 0
                    && i == numPoints - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            if (partialPointRadius != 0
                    && i == numPoints - 1) {
                radius = partialPointRadius;
            }
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (innerRoundedness == 0
                    && outerRoundedness == 0) {
                shapePath.lineTo(x, y);
            } else {
                // Each handle is perpendicular to its vertex's direction from the centre (angle
                // minus 90°); cp1 is subtracted from the previous vertex and cp2 added to the
                // current one.
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // When heading to an inner vertex (longSegment false) the previous vertex is
                // outer, so cp1 uses the outer radius and roundness and cp2 the inner ones; the
                // roles swap on the next segment. Outer radius 100 at roundness 50 gives a handle
                // of 100 × 0.5 × 0.47829 ≈ 23.9.
                float cp1Roundedness =
                        longSegment ? innerRoundedness : outerRoundedness;
                float cp2Roundedness =
                        longSegment ? outerRoundedness : innerRoundedness;
                float cp1Radius = longSegment ? innerRadius : outerRadius;
                float cp2Radius = longSegment ? outerRadius : innerRadius;
                float cp1x = cp1Radius * cp1Roundedness * STAR_CURVE_RATIO * cp1Dx;
                float cp1y = cp1Radius * cp1Roundedness * STAR_CURVE_RATIO * cp1Dy;
                float cp2x = cp2Radius * cp2Roundedness * STAR_CURVE_RATIO * cp2Dx;
                float cp2y = cp2Radius * cp2Roundedness * STAR_CURVE_RATIO * cp2Dy;
                // Partial end points are handled slightly differently as they can be arbitrarily close to
                // the previous or next point.
                if (partialPointAmount != 0) {
                    // Shrinks, by the fraction, the handle leaving the partial start point and the
                    // handle entering the partial end point.
                    if (i == 0) {
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numPoints - 1) {
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                shapePath.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            }

            currentAngle += dTheta;
            longSegment = !longSegment;
        }
        // The position is applied last by offsetting the whole path, which was built around the
        // origin.
        PointF position = positionAnim.getValue();

        shapePath.offset(position.x, position.y);
        shapePath.close();
    }

    /**
     * Draws a regular polygon around the origin with the point count floored to an integer, so 5.7
     * gives 5 vertices 72° apart starting straight up. A count of 0 leaves only the starting
     * moveTo, because the loop does not run.
     */
    public final void buildPolygon() {
        int points = (int) Math.floor(pointsAnim.getValue());

        double currentAngle = rotationAnim == null ? 0 : rotationAnim.getValue();

        // Start from pointing up.
        currentAngle -= 90;
        currentAngle = Math.toRadians(currentAngle);

        float roundedness = outerRoundnessAnim.getValue() / 100f;
        float radius = outerRadiusAnim.getValue();


        float x;
        float y;
        float previousX;
        float previousY;
        x = (float) (radius * Math.cos(currentAngle));
        y = (float) (radius * Math.sin(currentAngle));
        shapePath.moveTo(x, y);
        double angleIncrement = (float) ((Math.PI * 2) / points);
        // points is already whole, so ceil leaves it unchanged and the loop runs once per side,
        // with the last iteration aiming back at the start vertex.
        double numPoints = Math.ceil(points);

        // The first segment ends one increment past the start point.
        currentAngle += angleIncrement;

        for (int i = 0; i < numPoints; i++) {
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (roundedness != 0) {
                float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);

                float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);

                // Both ends of a side get the same handle length: radius × roundness fraction ×
                // 0.25.
                float cp1x = radius * roundedness * POLYGON_CURVE_RATIO * cp1Dx;
                float cp1y = radius * roundedness * POLYGON_CURVE_RATIO * cp1Dy;
                float cp2x = radius * roundedness * POLYGON_CURVE_RATIO * cp2Dx;
                float cp2y = radius * roundedness * POLYGON_CURVE_RATIO * cp2Dy;
                // The last segment returns to the start point and is handled separately.
                if (i == numPoints - 1) {
                    // The closing curve is drawn alone into segmentPath and measured, and
                    // shapePath's curve stops at 99.99% of its length; close() then adds the short
                    // remaining line back to the start.
                    segmentPath.reset();
                    segmentPath.moveTo(previousX, previousY);
                    segmentPath.cubicTo(
                            previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
                    pathMeasure.setPath(segmentPath, false);
                    // Stop just short of the end of the segment.
                    pathMeasure.getPosTan(pathMeasure.getLength() * 0.9999f, lastSegmentPosition, null);
                    shapePath.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y,
                            lastSegmentPosition[0], lastSegmentPosition[1]);
                } else {
                    shapePath.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
                }
            } else {
                // Straight polygons draw every side but the last with lineTo; skipping the last
                // iteration also skips its angle advance, which nothing reads afterwards.
                if (i != numPoints - 1) {
                    shapePath.lineTo(x, y);
                } else {
                    // The closing line comes from close().
                    continue;
                }
            }
            currentAngle += angleIncrement;
        }

        PointF position = positionAnim.getValue();
        shapePath.offset(position.x, position.y);

        shapePath.close();
    }

    @Override
    public void resolveKeyPath(
            PathKey keyPath,
            int depth,
            List<PathKey> accumulator,
            PathKey currentPartialKeyPath) {

        // Delegates key-path matching to the shared helper, with this content as the target.
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(
            final T property,
            @Nullable
            final ObservableValue<T> callback) {

        // Properties are matched by identity; an unmatched property, or an inner property on a
        // polygon whose inner animations are null, is ignored. The casts are unchecked, so the
        // callback's type must match the animation's value type.
        if (property == ShapeProperties.POLYSTAR_POINTS) {
            pointsAnim.setValueCallback((ObservableValue<Float>) callback);
        } else if (property == ShapeProperties.POLYSTAR_ROTATION) {
            rotationAnim.setValueCallback((ObservableValue<Float>) callback);
        } else if (property == ShapeProperties.POSITION) {
            positionAnim.setValueCallback((ObservableValue<PointF>) callback);
        } else if (property == ShapeProperties.POLYSTAR_INNER_RADIUS
                && innerRadiusAnim != null) {
            innerRadiusAnim.setValueCallback((ObservableValue<Float>) callback);
        } else if (property == ShapeProperties.POLYSTAR_OUTER_RADIUS) {
            outerRadiusAnim.setValueCallback((ObservableValue<Float>) callback);
        } else if (property == ShapeProperties.POLYSTAR_INNER_ROUNDEDNESS
                && innerRoundnessAnim != null) {
            innerRoundnessAnim.setValueCallback((ObservableValue<Float>) callback);
        } else if (property == ShapeProperties.POLYSTAR_OUTER_ROUNDEDNESS) {
            outerRoundnessAnim.setValueCallback((ObservableValue<Float>) callback);
        }
    }
}
