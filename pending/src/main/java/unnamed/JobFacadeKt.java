/*
 * Exposes job operations of the coroutine library to Java as static methods. Each method passes
 * its arguments straight to the function of the same name and returns that function's result. The
 * methods share no state and need no call order. Most operations come in several forms: one taking
 * a Job, one taking a CoroutineContext, $default bridges that add mask and marker, and hidden
 * deprecated overloads kept beside the visible ones.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.Nullable;
import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

/**
 * Java-facing facade. Every method forwards unchanged to JobSupportKt or FutureCancellationKt, so
 * behaviour lives there and these signatures must match theirs exactly.
 */
public final class JobFacadeKt {
    /**
     * Marked NotNull, so Java callers get a Job back and don't check for null; how the context is
     * searched is left to JobSupportKt.
     */
    @NotNull
    public static final Job getJob(@NotNull CoroutineContext context) {
        return JobSupportKt.getJob(context);
    }

    /**
     * Both the flag and the CoroutineStart go through untouched, so this facade applies no
     * defaults of its own.
     */
    @NotNull
    public static final Disposable invokeOnCompletion(@NotNull Job job, boolean invokeImmediately, @NotNull CoroutineStart start) {
        return JobSupportKt.invokeOnCompletion(job, invokeImmediately, start);
    }

    /**
     * Kotlin default-argument bridge. Each set bit in mask means the matching parameter was
     * omitted and takes its default; marker is passed through.
     */
    public static Disposable invokeOnCompletion$default(Job job, boolean invokeImmediately, CoroutineStart start, int mask, Object marker) {
        // Callers that want the defaults set the matching mask bits rather than choosing values,
        // and the arguments in those slots are then not used for the call.
        return JobSupportKt.invokeOnCompletion$default(job, invokeImmediately, start, mask, marker);
    }

    /**
     * Takes a context rather than a Job, so code that holds only its coroutine context can still
     * ask whether it is active.
     */
    public static final boolean isActive(@NotNull CoroutineContext context) {
        return JobSupportKt.isActive(context);
    }

    /**
     * The parent is Nullable, so passing null is allowed and means no parent is supplied.
     */
    @NotNull
    public static final DisposableHandle createJob(@Nullable Job parent) {
        return JobSupportKt.createJob(parent);
    }

    /**
     * Hidden deprecated overloads can't be referenced from Kotlin source but stay callable from
     * already compiled code; removing them breaks binary compatibility.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    @JvmName(name = "Job")
    public static final Job asJob(Job job) {
        return JobSupportKt.asJob(job);
    }

    /**
     * Pairs with createJob above, letting Java callers leave the parent to its default through the
     * mask.
     */
    public static DisposableHandle createJob$default(Job parent, int mask, Object marker) {
        return JobSupportKt.createJob$default(parent, mask, marker);
    }

    /**
     * Stays visible even though the asJob overload it matches is hidden, so compiled callers of
     * the default form keep linking.
     */
    public static Job asJob$default(Job job, int mask, Object marker) {
        return JobSupportKt.asJob$default(job, mask, marker);
    }

    /**
     * The message is required, but the cause is Nullable and may be left out as null.
     */
    public static final void cancel(@NotNull Job job, @NotNull String message, @Nullable Throwable cause) {
        JobSupportKt.cancel(job, message, cause);
    }

    /**
     * Same compatibility rule. The visible replacement takes a nullable CancellationException
     * instead.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void cancel(CoroutineContext context) {
        JobSupportKt.cancel(context);
    }

    /**
     * This is the visible context form; a null cause is accepted.
     */
    public static final void cancel(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
        JobSupportKt.cancel(context, cause);
    }

    /**
     * Unlike the visible form above, this hidden one returns a boolean, and that result comes back
     * unchanged from JobSupportKt.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final boolean cancel(CoroutineContext context, Throwable cause) {
        return JobSupportKt.cancel(context, cause);
    }

    /**
     * Mask bits choose which of message and cause take their defaults.
     */
    public static void cancel$default(Job job, String message, Throwable cause, int mask, Object marker) {
        JobSupportKt.cancel$default(job, message, cause, mask, marker);
    }

    /**
     * These two bridges differ only by cause type and return type, matching the overloads they
     * stand in for.
     */
    public static void cancel$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobSupportKt.cancel$default(context, cause, mask, marker);
    }

    public static boolean cancel$default(CoroutineContext context, Throwable cause, int mask, Object marker) {
        return JobSupportKt.cancel$default(context, cause, mask, marker);
    }

    /**
     * A suspending call in continuation-passing form: it returns either the result or the
     * coroutine suspension marker, and in the second case the continuation is resumed later.
     */
    @Nullable
    public static final Object join(@NotNull Job job, @NotNull Continuation<? super Unit> continuation) {
        return JobSupportKt.join(job, continuation);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void cancelChildren(Job job) {
        JobSupportKt.cancelChildren(job);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void cancelChildren(Job job, Throwable cause) {
        JobSupportKt.cancelChildren(job, cause);
    }

    /**
     * Only the CancellationException overloads of cancelChildren stay visible; the Throwable ones
     * are hidden.
     */
    public static final void cancelChildren(@NotNull Job job, @Nullable CancellationException cause) {
        JobSupportKt.cancelChildren(job, cause);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void cancelChildren(CoroutineContext context) {
        JobSupportKt.cancelChildren(context);
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Since 1.2.0, binary compatibility with versions <= 1.1.x")
    public static final void cancelChildren(CoroutineContext context, Throwable cause) {
        JobSupportKt.cancelChildren(context, cause);
    }

    public static final void cancelChildren(@NotNull CoroutineContext context, @Nullable CancellationException cause) {
        JobSupportKt.cancelChildren(context, cause);
    }

    /**
     * Together with the next three, this covers both receiver kinds and both cause types, so each
     * cancelChildren overload above has its own default bridge.
     */
    public static void cancelChildren$default(Job job, Throwable cause, int mask, Object marker) {
        JobSupportKt.cancelChildren$default(job, cause, mask, marker);
    }

    public static void cancelChildren$default(Job job, CancellationException cause, int mask, Object marker) {
        JobSupportKt.cancelChildren$default(job, cause, mask, marker);
    }

    public static void cancelChildren$default(CoroutineContext context, Throwable cause, int mask, Object marker) {
        JobSupportKt.cancelChildren$default(context, cause, mask, marker);
    }

    public static void cancelChildren$default(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        JobSupportKt.cancelChildren$default(context, cause, mask, marker);
    }

    /**
     * Per its message, a plain cancel() leaves the future running; the named replacement cancels
     * it with mayInterruptIfRunning false.
     */
    @Deprecated(level = DeprecationLevel.WARNING, message = "This function does not do what its name implies: it will not cancel the future if just cancel() was called.", replaceWith = @ReplaceWith(expression = "this.invokeOnCancellation { future.cancel(false) }", imports = {}))
    public static final void cancelFutureOnCancel(@NotNull CancellableContinuation<?> continuation, @NotNull Future<?> future) {
        // The only method here that forwards to FutureCancellationKt instead of JobSupportKt.
        FutureCancellationKt.cancelFutureOnCancel(continuation, future);
    }

    /**
     * Returns a Disposable tied to the job's completion; when the handle is actually disposed is
     * decided in JobSupportKt.
     */
    @NotNull
    public static final Disposable disposeOnCompletion(@NotNull Job job, @NotNull Disposable handle) {
        return JobSupportKt.disposeOnCompletion(job, handle);
    }

    /**
     * Whatever failure this raises when the job isn't active comes from JobSupportKt and reaches
     * the caller as is.
     */
    public static final void ensureActive(@NotNull Job job) {
        JobSupportKt.ensureActive(job);
    }

    /**
     * The context form of the check above, for callers that hold no Job reference.
     */
    public static final void ensureActive(@NotNull CoroutineContext context) {
        JobSupportKt.ensureActive(context);
    }
}
