/*
 * Singleton Kotlin one-argument function that reads its argument as a Number's int value, ignores
 * it and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullIntToVoidFunction implements Function1 {
    public static final NullIntToVoidFunction INSTANCE = new NullIntToVoidFunction();

    public final Void nullResult(int index) {
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return nullResult(((Number) obj).intValue());
    }
}
