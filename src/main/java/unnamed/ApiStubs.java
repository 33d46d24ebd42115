/*
 * Six static methods, each with an empty body and each marked as available since Kotlin 1.1.
 * Calling any of them has no effect.
 */
package unnamed;

import kotlin.SinceKotlin;

public final class ApiStubs {
    @SinceKotlin(version = "1.1")
    public static void noOp() {
    }

    @SinceKotlin(version = "1.1")
    public static void doNothing() {
    }

    @SinceKotlin(version = "1.1")
    public static void skip() {
    }

    @SinceKotlin(version = "1.1")
    public static void ignore() {
    }

    @SinceKotlin(version = "1.1")
    public static void pass() {
    }

    @SinceKotlin(version = "1.1")
    public static void idle() {
    }
}
