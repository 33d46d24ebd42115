/*
 * Callback that receives an int index when an item is selected or removed.
 */
package unnamed;

public interface IntCallback {
    void onIndexSelected(int index);

    void onIndexRemoved(int index);
}
