/*
 * Stand-in for the IAB Open Measurement SDK (OMID), which is not served; the app names it
 * through the package "unnamed". It keeps the session state the code drives and measures nothing.
 */
package unnamed;

/** Stands in for the OMID CreativeType. */
public enum CreativeType {
    HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO
}
