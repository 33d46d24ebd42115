/*
 * A Hamcrest matcher that compares values by content and descends into arrays of any element type
 * through reflection. matches passes the actual value and the stored expected value to deepEquals.
 * deepEquals handles null, recurses through arraysEqual for arrays, and otherwise falls back to
 * equals. The static helpers are public, so they can be used without a matcher instance.
 */
package unnamed;

import java.lang.reflect.Array;
import org.hamcrest.BaseMatcher;
import org.hamcrest.Description;
import org.hamcrest.Factory;
import org.hamcrest.Matcher;

public class ArrayEqualsMatcher<T> extends BaseMatcher<T> {
	public final Object expected;

	public static boolean elementsEqual(Object expectedArray, Object actualArray) {
		// Bounds come from the expected array; arraysEqual calls this only after sameLength holds.
		for (int i = 0; i < Array.getLength(expectedArray); i++) {
			if (!deepEquals(Array.get(expectedArray, i), Array.get(actualArray, i))) {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean matches(Object actual) {
		return deepEquals(actual, expected);
	}

	@Override
	public void describeTo(Description description) {
		description.appendValue(expected);
	}

	public ArrayEqualsMatcher(T expected) {
		this.expected = expected;
	}

	public static boolean sameLength(Object expectedArray, Object actualArray) {
		return Array.getLength(expectedArray) == Array.getLength(actualArray);
	}

	public static boolean arraysEqual(Object expectedArray, Object actualArray) {
		return sameLength(expectedArray, actualArray) && elementsEqual(expectedArray, actualArray);
	}

	public static boolean deepEquals(Object expected, Object actual) {
		if (expected == null) {
			return actual == null;
		} else if (actual != null && isArray(expected)) {
			// An array compared with a non-array value is never equal.
			return isArray(actual) && arraysEqual(expected, actual);
		} else {
			// Reached for non-array values and for a null actual, which then goes to
			// expected.equals(null).
			return expected.equals(actual);
		}
	}

	@Factory
	public static <T> Matcher<T> equalTo(T operand) {
		return new ArrayEqualsMatcher<T>(operand);
	}

	public static boolean isArray(Object o) {
		return o.getClass().isArray();
	}

}
