/*
 * Renders the first size steps of a type path as text after a leading '$'.
 */
package unnamed;

public final class TypePathBuilder {

	public static final int KIND_INDEX = 1;
	public static final int KIND_ARRAY_INDEX = 2;
	public static final int KIND_FIELD = 3;
	public static final int KIND_METHOD = 4;
	public static final int KIND_CLASS = 5;
	public static final int KIND_WILDCARD = 6;
	public static final int KIND_TYPE_ARGUMENT = 7;
	public static final int KIND_TYPE_PARAMETER = 8;

	public static String buildPath(int size, int[] kinds, String[] classes, int[] arguments) {
		StringBuilder builder = new StringBuilder();
		builder.append('$');
		for (int i = 0; i < size; i++) {
			// Index kinds write [n] from arguments. Field, method and class kinds write '.' and
			// the name, or just '.' when the name is null. Other kinds write nothing. For example,
			// kinds {1, 3, 2} with name "a" at position 1 and arguments 0 and 2 give $[0].a[2].
			switch (kinds[i]) {
				case KIND_INDEX:
				case KIND_ARRAY_INDEX:
					builder.append('[');
					builder.append(arguments[i]);
					builder.append(']');
					break;
				case KIND_FIELD:
				case KIND_METHOD:
				case KIND_CLASS:
					builder.append('.');
					String name = classes[i];
					if (name != null) {
						builder.append(name);
					}

			}
		}
		return builder.toString();
	}
}
