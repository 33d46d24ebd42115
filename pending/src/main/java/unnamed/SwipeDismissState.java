/*
 * Three states of a swipe-to-dismiss gesture: swiped toward the end, swiped toward the start, or
 * settled.
 */
package unnamed;

public enum SwipeDismissState {
   StartToEnd,
   EndToStart,
   Settled
}
