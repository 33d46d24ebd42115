package com.ralrelix.sdk.location;

import com.ralrelix.sdk.logging.Logger2;
import com.qsl.faar.protocol.GeoFenceCircle;
import com.qsl.faar.protocol.GeoFencePolygon;
import com.qsl.faar.protocol.Location;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import androidx.annotation.Nullable;

public final class PolygonCircleConverter {

  public static final Logger2 logger = new Logger2(PolygonCircleConverter.class.getName());

  /**
   * Creates a circle outline for the given polygon by calculating the smallest
   * circle that can contain all of the points in the polygon's definition.
   *
   * @param polygon the {@link GeoFencePolygon} to generate a circular outline for.
   * @return the {@link GeoFenceCircle} generated, or null if no circle could be generated
   */
  @Nullable
  public final GeoFenceCircle toCircle(GeoFencePolygon polygon) {
    // Convert all polygon points to a cartesian grid with a known origin point
    // by assigning location[0] to be point X=0, Y=0 so that calculations for
    // the smallest circle can be performed.
    List<Location> locations = polygon.getLocations();
    // Points are built one after another: each is the previous point plus the local flat-earth
    // offset between consecutive locations. Point 0 is the origin of the grid.
    Point2[] polygonPoints = new Point2[locations.size()];
    Location previous = null;
    for (int i = 0; i < polygonPoints.length; i++) {
      Location current = locations.get(i);
      if (i == 0) {
        polygonPoints[i] = new Point2(0,0);
      } else {
        Point2 previousPoint = polygonPoints[i - 1];
        // Uses the local-tangent approximation, which is only accurate for short distances between
        // neighbouring vertices.
        Point2 newPoint = distanceVector(previous, current);
        polygonPoints[i] = new Point2(previousPoint.x + newPoint.x, previousPoint.y + newPoint.y);
      }
      previous = current;
    }

    // Shuffle and convert to deque
    Deque<Point2> shuffled = new ArrayDeque<>();
    List<Point2> shuffledArray = new ArrayList<>(Arrays.asList(polygonPoints));
    // A random order gives the recursive Welzl-style search its expected linear running time. The
    // result does not depend on the order.
    Collections.shuffle(shuffledArray);
    for (Point2 each : shuffledArray) {
      // addFirst reverses the list, which changes nothing since the order is already random.
      shuffled.addFirst(each);
    }

    // Generate the smallest enclosing circle
    Deque<Point2> support = new ArrayDeque<>();
    // A null result means no circle was found, for example with no points or with only three
    // collinear support points.
    Circle circle = smallestEnclosingCircle(shuffled, support);

    // An empty polygon reaches here only if getLocations() is empty. getLocationAtIndex(0) below
    // would then not be reached.
    if (circle == null) {
      return null;
    }

    // Use origin point as reference to convert circle back to Earth Coordinates
    Location origin = polygon.getLocationAtIndex(0);
    double latRad = Math.toRadians(origin.getLatitude());
    double lonRad = Math.toRadians(origin.getLongitude());
    // 6378137 m is the WGS84 equatorial radius
    double rLatDist = circle.y / 6378137.0;
    double rLonDist = circle.x / 6378137.0;
    double newLatRad = latRad + rLatDist;
    // Longitude scales with the cosine of the mid latitude. At a pole the cosine is 0, and the raw
    // offset is used so the division cannot blow up.
    double cosLat = Math.cos(latRad + rLatDist / 2.0);
    double newLonRad = lonRad + (cosLat != 0.0 ? rLonDist / cosLat : rLonDist);

    // Generate Circle
    Location location = new Location();
    location.setLatitude(Math.toDegrees(newLatRad));
    location.setLongitude(Math.toDegrees(newLonRad));
    GeoFenceCircle geoFenceCircle = new GeoFenceCircle();
    geoFenceCircle.setLocation(location);
    // Rounding up plus 0.2% keeps vertices on the edge inside the circle despite projection error.
    // For example, a radius of 999.1 m becomes ceil(1001.098) = 1002 m.
    geoFenceCircle.setRadius((int) Math.ceil(circle.radius*1.002)); //enlarge by 0.2%
    geoFenceCircle.setUuid(polygon.getUuid());
    return geoFenceCircle;
  }

  /**
   * Equirectangular offset in metres from origin to point, with x east and y north. For example,
   * 0.001° of latitude is about 111.3 m.
   */
  public final Point2 distanceVector(Location origin, Location point) {
    double angleTraversalInRad = Math.toRadians(point.getLongitude() - origin.getLongitude());
    double angleTranslationInRad = Math.toRadians(point.getLatitude() - origin.getLatitude());
    double avgLatitudeInDegrees = (origin.getLatitude() + point.getLatitude()) / 2.0;
    double cartesianXInMeters =
        Math.cos(Math.toRadians(avgLatitudeInDegrees))
            * angleTraversalInRad
            * 6378137.0;
    double cartesianYInMeters = angleTranslationInRad * 6378137.0;

    return new Point2(cartesianXInMeters, cartesianYInMeters);
  }

  // Recursive minimum enclosing circle: boundary holds the points still to place,
  // support the points that must lie on the circle (at most three).
  public final Circle smallestEnclosingCircle(Deque<Point2> boundary, Deque<Point2> support) {
    // The base case is reached when no points are left or three support points already fix the
    // circle. Otherwise one point is tested against the circle built from the rest.
    if (!boundary.isEmpty() && support.size() != 3) {
      Point2 p = boundary.removeFirst();
      Circle c = smallestEnclosingCircle(boundary, support);
      // A small tolerance is not applied, so floating-point error can push a boundary point onto
      // the support.
      if (c == null || !(c.distanceTo(p) <= c.radius)) {
        // p lies outside, so it must be on the circle
        support.addFirst(p);
        c = smallestEnclosingCircle(boundary, support);
        support.removeFirst();
      }
      // Restores the deque to how it was, because the caller's recursion still iterates over the
      // same boundary.
      boundary.addFirst(p);
      return c;
    }

    // Zero or one support point falls through and returns null. The caller treats null as
    // "outside" and adds another point to the support.
    ArrayList<Point2> points = new ArrayList<>(support);

    // bcircle(p) case of finding basic supports
    if (points.size() == 2) {
        double cx = (points.get(0).x+points.get(1).x)/2.0;
        double cy = (points.get(0).y+points.get(1).y)/2.0;
        double r = points.get(0).distanceTo(points.get(1))/2.0;
        return new Circle(cx, cy, r);
    }
    if (points.size() == 3) {
        double Ax = points.get(0).x;
        double Ay = points.get(0).y;
        double Bx = points.get(1).x;
        double By = points.get(1).y;
        double Cx = points.get(2).x;
        double Cy = points.get(2).y;
        // a is twice the signed area of the triangle. When it is zero the three points are
        // collinear and no circumcircle exists, so the result is null.
        double a = Ax * (By - Cy) + Bx * (Cy - Ay) + Cx * (Ay - By);
        double b = (Ax * Ax + Ay * Ay) * (By - Cy) + (Bx * Bx + By * By) * (Cy - Ay) + (Cx * Cx + Cy * Cy) * (Ay - By);
        double c1 = (Ax * Ax + Ay * Ay) * (Cx - Bx) + (Bx * Bx + By * By) * (Ax - Cx) + (Cx * Cx + Cy * Cy) * (Bx - Ax);
        double a2 = a*2.0;
        if (a2 != 0) {
            // Circumcentre from the determinant formula. r is the distance from the centre to A,
            // and the same holds for B and C.
            double pX = b/a2;
            double qY = c1/a2;
            double r = Math.sqrt(Math.pow((Ax-pX), 2.0) + Math.pow((Ay-qY), 2.0));
            return new Circle(pX, qY, r);
        }
    }
    return null;
  }

  public static class Point2 {

    public final double x;
    public final double y;

    public Point2(double x, double y) {
      this.x = x;
      this.y = y;
    }

    public final double distanceTo(Point2 other) {
      return Math.sqrt(Math.pow(other.x - x, 2) + Math.pow(other.y - y, 2));
    }
  }

  public static final class Circle extends Point2 {

    public final double radius;

    public Circle(double x, double y, double radius) {
      super(x, y);
      this.radius = radius;
    }
  }
}
