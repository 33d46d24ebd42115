/*
 * Callback pair reporting changes to an integer range's bounds and to its current value.
 */
package unnamed;

public interface RangeListener
{
    void onRangeChanged (int min, int max);

    void onValueChanged (int oldValue, int newValue);
}
