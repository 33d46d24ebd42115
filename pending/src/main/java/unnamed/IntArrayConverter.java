/*
 * Unboxes the held Integer list into a new int array of the same length and order.
 */
package unnamed;

import java.util.List;

public class IntArrayConverter extends ValueListHolder<Integer> implements IntArrayProvider {
	@Override
	public int[] getIntArray(NamedKey[] keys) {
		final List<Integer> int32s = getValues();
		final int[] ints = new int[int32s.size()];

		int i = 0;

		// A null element makes this unboxing throw NullPointerException.
		for (int value : int32s) {
			ints[i++] = value;
		}

		return ints;
	}

	@Override
	public int[] getIntArrayForNames(String[] names) {
		return getIntArray(NamedKey.fromNames(names));
	}
}
