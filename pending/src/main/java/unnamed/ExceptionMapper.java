package unnamed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses return a mapping function for every requested exception class.
 */
public abstract class ExceptionMapper {
    /**
     * Returns the function that maps exceptions of the given class.
     */
    @NotNull
    public abstract Function1<Throwable, Throwable> mapperFor(@NotNull Class<? extends Throwable> exceptionClass);
}
