/*
 * Two choices between standard and reduced motion, with nothing else attached.
 */
package unnamed;

public enum MotionPreference {
   STANDARD_MOTION,
   REDUCED_MOTION;
}
