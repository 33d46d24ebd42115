/*
 * Runs an executable and returns what it throws when the class matches exactly. Otherwise it
 * throws an AssertionFailure whose message starts with an optional description given as null, a
 * String or a Supplier.
 */
package unnamed;

import java.util.function.Supplier;

public class ThrowableAssertions {

    public static <T extends Throwable> T catchThrowable(Class<T> klass, ThrowingExecutable executable) {
        return catchThrowableWithDescription(klass, executable, null);
    }

    public static <T extends Throwable> T catchThrowableWithMessage(Class<T> klass, ThrowingExecutable executable, String str) {
        return catchThrowableWithDescription(klass, executable, str);
    }

    public static <T extends Throwable> T catchThrowableWithSupplier(Class<T> klass, ThrowingExecutable executable, Supplier<String> supplier) {
        return catchThrowableWithDescription(klass, executable, supplier);
    }

    public static <T extends Throwable> T catchThrowableWithDescription(Class<T> klass, ThrowingExecutable executable, Object obj) {
        try {
            executable.execute();
        } catch (Throwable thrown) {
            // The match is exact class equality, so a subclass counts as a mismatch. For example,
            // expecting IOException when FileNotFoundException is thrown fails here.
            if (!klass.equals(thrown.getClass())) {
                // Fatal throwables escape as they are instead of being wrapped in an assertion
                // failure.
                FatalThrowables.rethrowIfFatal(thrown);
                throw new AssertionFailure(AssertionMessages.buildPrefix(AssertionMessages.resolveMessage(obj)) + AssertionMessages.formatMismatch(klass, thrown.getClass(), "Unexpected exception type thrown"), thrown);
            }
            return (T) thrown;
        }
        // Reached only when the executable completes without throwing.
        throw new AssertionFailure(AssertionMessages.buildPrefix(AssertionMessages.resolveMessage(obj)) + String.format("Expected %s to be thrown, but nothing was thrown.", AssertionMessages.describeType(klass)));
    }

}
