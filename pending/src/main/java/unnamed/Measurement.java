/*
 * Abstract pair of a count and an elapsed value; of() builds an AutoMeasurement.
 */
package unnamed;

public abstract class Measurement {

   public static Measurement of(int count, long elapsed) {
      return new AutoMeasurement(count, elapsed);
   }

   public abstract int getCount();

   public abstract long getElapsed();
}
